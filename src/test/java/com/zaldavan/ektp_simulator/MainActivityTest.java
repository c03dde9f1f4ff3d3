package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsDisclaimerTodayAndCopiesBackImages() throws Exception {
		MainActivity activity = Layar.start();

		AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(disclaimer.isShowing());
		assertFalse(shadowOf(disclaimer).isCancelable());

		Calendar c = Calendar.getInstance();
		String today = c.get(Calendar.DATE) + " -" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
		assertEquals(today, ((TextView) activity.findViewById(R.id.txt_bwhphoto2)).getText().toString());

		for (String name : new String[] { "ktpb_color.png", "ktpb_bw.png" }) {
			try (InputStream asset = activity.getAssets().open(name)) {
				assertArrayEquals(name, asset.readAllBytes(),
						Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()));
			}
		}

		disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Layar.idle();
		assertFalse(disclaimer.isShowing());
	}
}
