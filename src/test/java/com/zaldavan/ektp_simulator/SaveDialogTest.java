/*
 * Tests the save dialog that btn_save opens once the card has a name. @Before registers
 * Layar.Media, fills et_nama, closes the data dialog through textView1 and taps btn_save. It then
 * keeps the open dialog that contains ImageViewPreview. Each test taps buttons in that dialog,
 * answers the name prompt and checks the PNGs written under external storage, the share intents
 * and the card's overlay views.
 */
package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The save dialog that btn_save opens on a filled-in card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveDialogTest {

	private final File root = Environment.getExternalStorageDirectory();
	private MainActivity a;
	private Dialog save;
	private Layar.Media media;

	@Before
	public void fillAndSave() {
		a = Layar.startAndAgree();
		media = Layar.Media.register();
		Layar.click(a.getWindow().getDecorView(), R.id.btn_edit);
		Dialog isi = ShadowDialog.getLatestDialog();
		((EditText) isi.findViewById(R.id.et_nama)).setText("BUDI");
		Layar.click(isi.getWindow().getDecorView(), R.id.sub_8);
		Layar.click(isi.getWindow().getDecorView(), R.id.textView1);

		Layar.click(a.getWindow().getDecorView(), R.id.btn_save);
		// getShownDialogs also lists the disclaimer and the closed data dialog, so the showing one
		// with the preview is picked.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.ImageViewPreview) != null) {
				save = d;
			}
		}
	}

	private void click(int id) {
		Layar.click(save.getWindow().getDecorView(), id);
	}

	private static EditText input(View v) {
		// A depth-first search returns the first EditText found, because the prompt's input has no
		// id the test can look up.
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText found = input(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Answers the latest name prompt and returns the PNG it wrote, decoded. */
	private Bitmap name(String name) {
		// The name prompt must be the newest dialog. Its file lands at KTPEL/<name>.png under
		// external storage.
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		input(prompt.getWindow().getDecorView()).setText(name);
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Layar.idle();
		assertEquals("Image saved...", ShadowToast.getTextOfLatestToast());
		return BitmapFactory.decodeFile(new File(root, "KTPEL/" + name + ".png").getPath());
	}

	private static byte[] head(File file, int n) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			return in.readNBytes(n);
		}
	}

	private void assertShared(int button, String capture, String back) throws Exception {
		click(button);
		// A share wraps an ACTION_SEND_MULTIPLE intent in a chooser carrying two file Uris: the
		// fresh capture first and the back image second.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Bagikan FotoCopy", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertEquals(2, streams.size());
		assertEquals(Uri.fromFile(new File(root, capture)), streams.get(0));
		assertEquals(Uri.fromFile(new File(root, back)), streams.get(1));
		// The capture must begin with the PNG signature, so it was written in that format.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, head(new File(root, capture), 4));
		assertTrue(new File(root, back).length() > 0);
	}

	@Test
	public void saveShowsTheCaptureAndWritesTheNamedPng() throws Exception {
		View card = a.findViewById(R.id.rel_flip);
		assertTrue(save.isShowing());
		// text_air and outside_imageview are VISIBLE while the dialog is open, and cancelling it
		// sets both to INVISIBLE.
		assertEquals(View.VISIBLE, a.findViewById(R.id.text_air).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.outside_imageview).getVisibility());
		Bitmap preview = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.ImageViewPreview)).getDrawable()).getBitmap();
		assertEquals(card.getWidth(), preview.getWidth());
		// share.png begins with FF D8, the JPEG start marker, whatever its file extension says.
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, head(new File(root, "share.png"), 2));

		Bitmap saved = name("kartu1");
		// The saved PNG has the same size as rel_flip, so the whole front card is captured.
		assertEquals(card.getWidth(), saved.getWidth());
		assertEquals(card.getHeight(), saved.getHeight());
		// The provider records the display name, which only has to start with kartu1.png.
		assertTrue(media.inserted, media.inserted.startsWith("kartu1.png"));

		save.cancel();
		Layar.idle();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.text_air).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.outside_imageview).getVisibility());
	}

	@Test
	public void photocopyGreysThePreviewAndSavesRelCopy() {
		click(R.id.btn_photocopy);
		ColorMatrix grey = new ColorMatrix();
		// Saturation 0 makes the standard greyscale matrix, and it is compared with zero
		// tolerance.
		grey.setSaturation(0);
		ColorMatrix applied = new ColorMatrix();
		((ColorMatrixColorFilter) ((ImageView) save.findViewById(R.id.ImageViewPreview)).getColorFilter()).getColorMatrix(applied);
		assertArrayEquals(grey.getArray(), applied.getArray(), 0f);

		View copy = save.findViewById(R.id.rel_copy);
		Bitmap saved = name("kopi1");
		// After the photocopy button, the saved file matches rel_copy's size, not the card's.
		assertEquals(copy.getWidth(), saved.getWidth());
		assertEquals(copy.getHeight(), saved.getHeight());
	}

	@Test
	public void shareSendsAFreshCaptureWithTheColourBack() throws Exception {
		assertShared(R.id.share_btn, "Ktpshare.png", "ktpb_color.png");
	}

	@Test
	public void sharePhotocopySendsRelCopyWithTheGreyBack() throws Exception {
		assertShared(R.id.btn_savecopy, "Ktpcopy.png", "ktpb_bw.png");
	}

	@Test
	public void infoShowsAndKeluar1ShutsIt() {
		click(R.id.btn_info);
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		assertEquals("Info", shadowOf(info).getTitle());
		Layar.click(info.getWindow().getDecorView(), R.id.keluar1);
		assertFalse(info.isShowing());
	}
}
