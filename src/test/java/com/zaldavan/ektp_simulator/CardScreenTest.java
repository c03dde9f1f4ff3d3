/*
 * Drives MainActivity's card screen under Robolectric with native graphics, so views draw real
 * pixels and animations run on simulated main-looper time. Each test starts the activity through
 * Layar and accepts the disclaimer. It then taps or strokes views and checks face visibility,
 * drawn pixels or the bitmap in image_cam. A flip needs turn() after the tap, because both
 * quarter-turns are timed animations. The photo tests register Layar.Media before the pick, so
 * path lookups and the camera scan get answers.
 */
package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native mode makes View.draw and Bitmap.compress produce real pixels and JPEG bytes, which
 * inkPixels and writeJpeg depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScreenTest {

	private static void turn() {
		// Two seconds of looper time covers the first quarter-turn and the 500 ms second one that
		// DisplayNextView starts from its end. Idling for less could catch the card mid-turn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/**
	 * Exactly one face may show: rel_flip is the front and rel_flip2 the back, and the hidden one
	 * must be GONE, not INVISIBLE, as DisplayNextView sets it.
	 */
	private static void assertFace(MainActivity a, boolean front) {
		assertEquals(front ? View.VISIBLE : View.GONE, a.findViewById(R.id.rel_flip).getVisibility());
		assertEquals(front ? View.GONE : View.VISIBLE, a.findViewById(R.id.rel_flip2).getVisibility());
	}

	private static void touch(View v, int action, float x, float y) {
		// View-local (x, y) becomes window coordinates, and the event is sent from the root view,
		// so normal hit-testing picks the view that lies under that point.
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		v.getRootView().dispatchTouchEvent(e);
		// MotionEvent.obtain takes events from a shared pool, so each one is handed back once it
		// has been dispatched.
		e.recycle();
	}

	private static int inkPixels(View v) {
		// The view alone is drawn into a fresh, fully transparent ARGB bitmap, so any pixel that
		// is not zero was painted by the view itself.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		int ink = 0;
		for (int x = 0; x < b.getWidth(); x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				if (b.getPixel(x, y) != 0) {
					ink++;
				}
			}
		}
		return ink;
	}

	private static Bitmap shown(MainActivity a) {
		// The cast assumes image_cam holds a BitmapDrawable, which these tests only rely on after
		// a photo result has been delivered.
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image_cam)).getDrawable()).getBitmap();
	}

	private static void writeJpeg(File file, int width, int height) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Only the width and height of the JPEG matter here, since the tests check how the app
			// rescales it. The content stays an empty bitmap.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	private static IntentForResult pickPhoto(MainActivity a, int button) {
		// btn_cam opens a chooser dialog: the positive button leads to the gallery pick and the
		// negative one to the camera, as the two photo tests assert.
		Layar.click(a.getWindow().getDecorView(), R.id.btn_cam);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		Layar.idle();
		// This takes the next started-for-result intent off the shadow's list; if the button
		// started nothing, it returns null.
		return shadowOf(a).getNextStartedActivityForResult();
	}

	@Test
	public void flipTurnsTheCardOverAndBackAndATapOnTheHeaderFlipsIt() {
		MainActivity a = Layar.startAndAgree();
		View screen = a.getWindow().getDecorView();
		// The front face is showing before any tap.
		assertFace(a, true);

		Layar.click(screen, R.id.btn_flip);
		turn();
		assertFace(a, false);
		View back = a.findViewById(R.id.rel_flip2);
		int[] backAt = new int[2];
		int[] buttonAt = new int[2];
		back.getLocationInWindow(backAt);
		// With the back face up, each of the five buttons must start at or below the back's bottom
		// edge, so the back never covers them.
		for (int id : new int[] { R.id.btn_cam, R.id.btn_flip, R.id.btn_hapus, R.id.btn_edit, R.id.btn_save }) {
			a.findViewById(id).getLocationInWindow(buttonAt);
			assertTrue(buttonAt[1] >= backAt[1] + back.getHeight());
		}
		Layar.click(screen, R.id.btn_flip);
		turn();
		assertFace(a, true);

		View header = a.findViewById(R.id.txt_provinsi);
		// A DOWN then UP at the same point of the province header make a click, which also flips
		// the card. Layar.idle runs the click's posted work before turn() advances the animations.
		touch(header, MotionEvent.ACTION_DOWN, 5, 5);
		touch(header, MotionEvent.ACTION_UP, 5, 5);
		Layar.idle();
		turn();
		assertFace(a, false);
	}

	@Test
	public void aFingerStrokeDrawsOnTheCardAndHapusClearsIt() {
		MainActivity a = Layar.startAndAgree();
		ViewGroup body = a.findViewById(R.id.relativelayout1);
		// The drawing overlay is the last child of relativelayout1, so it is drawn above every
		// other view of the card body.
		View overlay = body.getChildAt(body.getChildCount() - 1);
		assertEquals(0, inkPixels(overlay));

		// One DOWN, two MOVEs and an UP make a stroke from (20,20) to (100,60) in overlay
		// coordinates, which path2 records.
		touch(overlay, MotionEvent.ACTION_DOWN, 20, 20);
		touch(overlay, MotionEvent.ACTION_MOVE, 60, 40);
		touch(overlay, MotionEvent.ACTION_MOVE, 100, 60);
		touch(overlay, MotionEvent.ACTION_UP, 100, 60);
		assertFalse(a.path2.isEmpty());
		assertTrue(inkPixels(overlay) > 0);

		// Clearing the flag first means that wasInvalidated afterwards shows btn_hapus itself
		// asked for a redraw.
		shadowOf(overlay).clearWasInvalidated();
		Layar.click(a.getWindow().getDecorView(), R.id.btn_hapus);
		assertTrue(a.path2.isEmpty());
		assertTrue("the overlay redraws", shadowOf(overlay).wasInvalidated());
		assertEquals(0, inkPixels(overlay));
	}

	@Test
	public void galleryPhotoShowsAt300x390AndAResultWithoutDataIsCancelled() throws Exception {
		MainActivity a = Layar.startAndAgree();
		// The provider answers the picked Uri, whose id is 7, with this file's path as its DATA
		// column.
		final File picture = new File(Environment.getExternalStorageDirectory(), "galeri.jpg");
		writeJpeg(picture, 120, 80);
		Layar.Media media = Layar.Media.register();
		media.data = picture.getAbsolutePath();
		Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");

		IntentForResult pick = pickPhoto(a, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// A 120x80 source comes out 300 wide and 390 high, so the gallery photo gets a fixed size
		// whatever its shape.
		assertEquals(300, shown(a).getWidth());
		assertEquals(390, shown(a).getHeight());
		assertEquals(picture.getAbsolutePath(), a.getPath(picked));
		assertNull(a.getPath(null));

		// No file path: the picture comes through its Uri.
		Bitmap before = shown(a);
		// With data null the provider's query returns no cursor, so the app must read the picture
		// through the input stream registered for the Uri.
		media.data = null;
		shadowOf(a.getContentResolver()).registerInputStream(picked, new FileInputStream(picture));
		pick = pickPhoto(a, AlertDialog.BUTTON_POSITIVE);
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		// A different Bitmap instance shows that the second result was decoded, not left over from
		// the first.
		assertNotSame(before, shown(a));
		assertEquals(390, shown(a).getHeight());

		pick = pickPhoto(a, AlertDialog.BUTTON_POSITIVE);
		// RESULT_OK with a null data Intent counts as a cancel and shows the "Cancelled" toast.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, null);
		assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cameraPhotoIsScaledTo500x400AndTurnedAQuarter() throws Exception {
		MainActivity a = Layar.startAndAgree();
		Layar.Media media = Layar.Media.register();
		File shot = new File(Environment.getExternalStorageDirectory(), "tempktp.jpg");

		IntentForResult capture = pickPhoto(a, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// Below target 30 the platform hands the camera a media Uri scanned from the file Uri.
		assertEquals(shot.getAbsolutePath(), media.scanned);
		// The file is written only after the capture intent has started, as the camera app would
		// write it.
		writeJpeg(shot, 640, 480);
		shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
		// A 640x480 shot comes back 400 wide and 500 high: it is scaled to 500x400 and then turned
		// a quarter, which swaps width and height.
		assertEquals(400, shown(a).getWidth());
		assertEquals(500, shown(a).getHeight());
	}

	@Test
	@Config(qualifiers = "w400dp-h800dp-xxhdpi")
	public void helpersFormatNumbersAndSizeTextFromTheScreenWidth() {
		// doubleToString keeps null as null and prints NaN and the infinities as Java does. Both
		// zeros become "0", trailing zeros drop (12.50 gives 12.5), and 1.0E10 prints with no
		// exponent.
		assertNull(MainActivity.doubleToString(null));
		assertEquals("NaN", MainActivity.doubleToString(Double.NaN));
		assertEquals("-Infinity", MainActivity.doubleToString(Double.NEGATIVE_INFINITY));
		assertEquals("0", MainActivity.doubleToString(0.0));
		assertEquals("0", MainActivity.doubleToString(-0.0));
		assertEquals("12.5", MainActivity.doubleToString(12.50));
		assertEquals("10000000000", MainActivity.doubleToString(1.0E10));
		assertEquals("0.1", MainActivity.doubleToString(0.1));

		// 1200 px wide at scaled density 3.
		MainActivity a = Layar.start();
		// At w400dp and xxhdpi the screen is 1200 px wide, and the four helpers give 8, 13, 10 and
		// 6. A change of width or density changes these numbers.
		assertEquals(8, MainActivity.getFontSize(a));
		assertEquals(13, MainActivity.getFontSize2(a));
		assertEquals(10, MainActivity.getFontSize3(a));
		assertEquals(6, MainActivity.getFontSize4(a));
		// getTextSize returns pixels, so each size times the scaled density 3 (8 gives 24 px)
		// shows the helper's value was applied to that view.
		assertEquals(8 * 3f, ((TextView) a.findViewById(R.id.txt_nama)).getTextSize(), 0.01f);
		assertEquals(13 * 3f, ((TextView) a.findViewById(R.id.nik_random)).getTextSize(), 0.01f);
		assertEquals(10 * 3f, ((TextView) a.findViewById(R.id.txt_provinsi)).getTextSize(), 0.01f);
		assertEquals(6 * 3f, ((TextView) a.findViewById(R.id.txt_bwhphoto2)).getTextSize(), 0.01f);
	}
}
