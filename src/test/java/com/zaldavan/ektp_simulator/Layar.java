package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: starts MainActivity as the launcher does and answers the disclaimer. */
final class Layar {

	private Layar() {
	}

	static MainActivity start() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static MainActivity startAndAgree() {
		MainActivity activity = start();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return activity;
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
		idle();
	}

	/**
	 * The device's media provider, which Robolectric lacks: query gives one DATA row, or no cursor
	 * while data is null; a scan_file call records the path and answers with a media Uri, insert
	 * records the display name.
	 */
	public static final class Media extends ContentProvider {
		String data;
		String scanned;
		String inserted;

		static Media register() {
			return Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (data == null) {
				return null;
			}
			MatrixCursor c = new MatrixCursor(projection);
			c.addRow(new Object[] { data });
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			inserted = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static void idle() {
		// A few frames pass, as between a person's taps, so pending layouts run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
