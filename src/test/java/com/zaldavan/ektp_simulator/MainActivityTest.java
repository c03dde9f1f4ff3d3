/*
 * Checks MainActivity's start-up and the two answers to its disclaimer. On start the disclaimer
 * must be showing and not cancelable. Today's date must be in txt_bwhphoto2, and both back-image
 * assets must be copied byte for byte to external storage. The negative answer is traced by
 * installing a SecurityManager that turns System.exit into an ExitCalled carrying the status. The
 * old manager is restored in finally.
 */
package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Process;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsDisclaimerTodayAndCopiesBackImages() throws Exception {
		MainActivity activity = Layar.start();

		AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(disclaimer.isShowing());
		assertFalse(shadowOf(disclaimer).isCancelable());

		Calendar c = Calendar.getInstance();
		// The date is day, space, dash, month, dash, year with no zero padding. The month gets
		// plus one because Calendar.MONTH counts from 0.
		String today = c.get(Calendar.DATE) + " -" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
		assertEquals(today, ((TextView) activity.findViewById(R.id.txt_bwhphoto2)).getText().toString());

		for (String name : new String[] { "ktpb_color.png", "ktpb_bw.png" }) {
			try (InputStream asset = activity.getAssets().open(name)) {
				// Each asset must match the file of the same name in external storage exactly.
				assertArrayEquals(name, asset.readAllBytes(),
						Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), name).toPath()));
			}
		}

		disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Layar.idle();
		assertFalse(disclaimer.isShowing());
	}

	/** Thrown instead of ending the test JVM when the app calls System.exit. */
	private static final class ExitCalled extends SecurityException {
		/**
		 * This carries the status passed to System.exit out of checkExit. As a SecurityException
		 * it is unchecked, so checkExit can throw it.
		 */
		final int status;

		ExitCalled(int status) {
			this.status = status;
		}
	}

	@Test
	public void keluarLeavesTheApp() {
		MainActivity activity = Layar.start();
		AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
		SecurityManager before = System.getSecurityManager();
		// Both checkPermission overloads allow everything, so only exit is intercepted and the
		// runner's own operations are not denied.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitCalled(status);
			}
		});
		int status = -1;
		try {
			disclaimer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Layar.idle();
		} catch (ExitCalled e) {
			status = e.status;
		} finally {
			System.setSecurityManager(before);
		}
		// One tap on the negative button must exit with status 1, move the task to the back and
		// kill the process.
		assertEquals(1, status);
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
