/*
 * Exercises the data dialog that btn_edit opens over the card; each test starts fresh, with the
 * disclaimer accepted and the dialog open. A field is filled and its submit button clicked through
 * submit(). The test then reads back the card TextView, the field's error and the percentage in
 * textView2. The kabupaten step raises a second AlertDialog whose three buttons choose a prefix,
 * so kabupaten() answers it in the same call. A failed length check only marks the field with an
 * error; the asserts show the card is written anyway.
 */
package com.zaldavan.ektp_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "Isi Data-data" dialog that btn_edit opens. */
@RunWith(RobolectricTestRunner.class)
public class IsiDataTest {

	private MainActivity a;
	/**
	 * This is replaced when a test reopens the dialog, so the helpers always act on the newest
	 * one.
	 */
	private Dialog isi;

	@Before
	public void openDialog() {
		a = Layar.startAndAgree();
		isi = openIsi();
	}

	private Dialog openIsi() {
		Layar.click(a.getWindow().getDecorView(), R.id.btn_edit);
		// The newest dialog is the one btn_edit just opened.
		return ShadowDialog.getLatestDialog();
	}

	private void submit(int field, String value, int button) {
		((EditText) isi.findViewById(field)).setText(value);
		Layar.click(isi.getWindow().getDecorView(), button);
	}

	private String card(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private CharSequence error(int field) {
		return ((EditText) isi.findViewById(field)).getError();
	}

	private String progress() {
		// In these tests each submit or checkbox tap adds 5 to this percentage, except sub_tempat,
		// which adds nothing.
		return ((TextView) isi.findViewById(R.id.textView2)).getText().toString();
	}

	private void kabupaten(String value, int choice) {
		// The positive, negative and neutral buttons give the prefixes KABUPATEN, KOTA or none.
		submit(R.id.et_kabupaten, value, R.id.sub_2);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(choice).performClick();
		Layar.idle();
	}

	@Test
	public void provinceCodesShowInAWebViewAndCloseShutsThem() throws Exception {
		Layar.click(isi.getWindow().getDecorView(), R.id.btn_kode);
		Dialog codes = ShadowDialog.getLatestDialog();
		assertTrue(codes.isShowing());
		WebView page = codes.findViewById(R.id.webview_database);
		// The codes page is loaded from the APK's assets folder.
		assertEquals("file:///android_asset/database2.html", shadowOf(page).getLastLoadedUrl());
		// The shadow WebView records the URL but renders nothing, so the asset is read directly
		// and two of its table rows are checked.
		try (InputStream html = a.getAssets().open("database2.html")) {
			String text = new String(html.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(text.contains("<td>11</td><td>ACEH</td>"));
			assertTrue(text.contains("<td>94</td><td>PAPUA</td>"));
		}
		Layar.click(codes.getWindow().getDecorView(), R.id.close);
		assertFalse(codes.isShowing());
	}

	@Test
	public void instructionsShowAndImageView2ShutsThem() {
		Layar.click(isi.getWindow().getDecorView(), R.id.btn_tanya);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertEquals("Petunjuk Cara Isi Data", shadowOf(help).getTitle());
		Layar.click(help.getWindow().getDecorView(), R.id.imageView2);
		assertFalse(help.isShowing());
	}

	@Test
	public void eachSubmitCopiesItsFieldOntoTheCard() {
		// Each row holds an input field, its submit button and the card view that the button
		// fills.
		int[][] plain = { { R.id.et_nama, R.id.sub_8, R.id.txt_nama }, { R.id.et_alamat, R.id.sub_10, R.id.txt_alamat },
				{ R.id.et_rt, R.id.sub_11, R.id.txt_rw }, { R.id.et_desa, R.id.sub_12, R.id.txt_desa },
				{ R.id.et_kec, R.id.sub_13, R.id.txt_kecamatan }, { R.id.et_agama, R.id.sub_14, R.id.txt_agama },
				{ R.id.et_status, R.id.sub_15, R.id.txt_status }, { R.id.et_pekerjaan, R.id.sub_16, R.id.txt_pekerjaan },
				{ R.id.et_wni, R.id.sub_17, R.id.txt_wni } };
		for (int i = 0; i < plain.length; i++) {
			submit(plain[i][0], "nilai " + i, plain[i][1]);
			// Values are upper-cased: "nilai 0" becomes "NILAI 0".
			assertEquals("NILAI " + i, card(plain[i][2]));
			// A submitted field's background turns to #D96D00.
			assertEquals(Color.parseColor("#D96D00"), ((ColorDrawable) isi.findViewById(plain[i][0]).getBackground()).getColor());
			// After row i the progress is (i+1)*5 percent: row 0 gives 5% and the ninth row gives
			// 45%.
			assertEquals((i + 1) * 5 + "%", progress());
		}
		// sub_tempat writes the text and leaves the progress at 45%.
		submit(R.id.et_tempatlahir, "BOGOR", R.id.sub_tempat);
		assertEquals("BOGOR", card(R.id.txt_tempatlahir));
		assertEquals("45%", progress());
	}

	@Test
	public void nikIsPrefixDayMonthShortYearAndRandom() {
		// A six-digit prefix passes the check, so no error is set.
		submit(R.id.et_nik, "320101", R.id.sub_nik);
		assertNull(error(R.id.et_nik));
		submit(R.id.et_tgllahir, "07", R.id.sub_3);
		Layar.click(isi.getWindow().getDecorView(), R.id.checkBox1);
		assertEquals("LAKI-LAKI", card(R.id.txt_kelamin));
		// With checkBox1 the day shows as typed, 07.
		assertEquals("07", card(R.id.nik_tanggal));
		Layar.click(isi.getWindow().getDecorView(), R.id.checkBox2);
		assertEquals("PEREMPUAN", card(R.id.txt_kelamin));
		submit(R.id.et_bulanlahir, "03", R.id.sub_4);
		submit(R.id.et_tahunlahir, "1990", R.id.sub_5);
		Layar.click(isi.getWindow().getDecorView(), R.id.sub_6);

		assertEquals("320101", card(R.id.txt_nik));
		// After checkBox2 the NIK day reads 47, which is 40 more than the typed 07, while
		// text_tanggal keeps 07.
		assertEquals("47", card(R.id.nik_tanggal));
		assertEquals("03", card(R.id.nik_bulan));
		// The year 1990 gives 90, its last two digits.
		assertEquals("90", card(R.id.nik_tahun));
		int random = Integer.parseInt(card(R.id.nik_random));
		// sub_6 fills nik_random with a random value, so only its range of 1050 to 1059 is
		// asserted.
		assertTrue(random >= 1050 && random <= 1059);
		assertEquals("07-03-1990", card(R.id.text_tanggal) + "-" + card(R.id.text_bulan) + "-" + card(R.id.text_tahun));
		// Seven steps were counted (sub_nik, sub_3, both checkboxes, sub_4, sub_5 and sub_6),
		// giving 35%.
		assertEquals("35%", progress());
	}

	@Test
	public void provinsiAndKabupatenTakeTheirPrefixes() {
		submit(R.id.et_provinsi, "jawa barat", R.id.sub_1);
		// "jawa barat" is upper-cased and prefixed with PROVINSI.
		assertEquals("PROVINSI JAWA BARAT", card(R.id.txt_provinsi));

		kabupaten("BANDUNG", AlertDialog.BUTTON_POSITIVE);
		assertEquals("KABUPATEN BANDUNG", card(R.id.txt_kabupaten));
		// The first kabupaten answer also fills txt_tempatlahir and txt_bwhphoto1; later answers
		// overwrite txt_bwhphoto1.
		assertEquals("BANDUNG", card(R.id.txt_tempatlahir));
		assertEquals("BANDUNG", card(R.id.txt_bwhphoto1));
		kabupaten("BANDUNG", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("KOTA BANDUNG", card(R.id.txt_kabupaten));
		kabupaten("CIMAHI", AlertDialog.BUTTON_NEUTRAL);
		assertEquals("CIMAHI", card(R.id.txt_kabupaten));
		assertEquals("CIMAHI", card(R.id.txt_bwhphoto1));
		// One provinsi submit and three kabupaten answers make four steps, giving 20%.
		assertEquals("20%", progress());
	}

	@Test
	public void aWrongLengthSetsTheErrorAndStillWritesTheCard() {
		// Tapping checkBox2 while et_tgllahir is empty sets that field's 2-digit error but still
		// writes the gender.
		Layar.click(isi.getWindow().getDecorView(), R.id.checkBox2);
		assertEquals("Masukan nomer maksimal 2 digit", error(R.id.et_tgllahir).toString());
		assertEquals("PEREMPUAN", card(R.id.txt_kelamin));
		// Five digits set the 6-digit error, yet the card still shows 32010.
		submit(R.id.et_nik, "32010", R.id.sub_nik);
		assertEquals("Masukan nomer maksimal 6 digit", error(R.id.et_nik).toString());
		assertEquals("32010", card(R.id.txt_nik));
		// A four-letter province gets the fill-in error and is still written with its prefix.
		submit(R.id.et_provinsi, "ACEH", R.id.sub_1);
		assertEquals("Di isi dulu kolom ini.", error(R.id.et_provinsi).toString());
		assertEquals("PROVINSI ACEH", card(R.id.txt_provinsi));
		// 51 characters draw the same error on et_kabupaten.
		kabupaten("X".repeat(51), AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Di isi dulu kolom ini.", error(R.id.et_kabupaten).toString());
		// A single digit also fails the 2-digit check, and the card shows 7 unpadded.
		submit(R.id.et_tgllahir, "7", R.id.sub_3);
		assertEquals("Masukan nomer maksimal 2 digit", error(R.id.et_tgllahir).toString());
		assertEquals("7", card(R.id.nik_tanggal));
		submit(R.id.et_bulanlahir, "123", R.id.sub_4);
		assertEquals("Masukan nomer maksimal 2 digit", error(R.id.et_bulanlahir).toString());
		assertEquals("123", card(R.id.nik_bulan));
		// A three-digit year sets the 4-digit error; nik_tahun becomes 0 while text_tahun keeps
		// 990.
		submit(R.id.et_tahunlahir, "990", R.id.sub_5);
		assertEquals("Masukan nomer maksimal 4 digit", error(R.id.et_tahunlahir).toString());
		assertEquals("0", card(R.id.nik_tahun));
		assertEquals("990", card(R.id.text_tahun));
	}

	@Test
	public void berlakuOnlyShowsItsToast() {
		// Submitting berlaku only shows a toast; txt_berlaku keeps SEUMUR HIDUP, yet the progress
		// still counts the step as 5%.
		submit(R.id.et_berlaku, "2030", R.id.sub_18);
		assertEquals("Maaf demi keamanan ini tidka bisa dirubah", ShadowToast.getTextOfLatestToast());
		assertEquals("SEUMUR HIDUP", card(R.id.txt_berlaku));
		assertEquals("5%", progress());
	}

	@Test
	public void dibuatClosesOnlyWithATenCharacterDateAndTextView1Closes() {
		// Five characters keep the dialog open and set the format error.
		submit(R.id.et_dibuat, "02-03", R.id.sub_19);
		assertTrue(isi.isShowing());
		assertEquals("Masukan sesuai format contoh : 02-03-2016", error(R.id.et_dibuat).toString());
		// Exactly ten characters close the dialog and write the date into txt_bwhphoto2.
		submit(R.id.et_dibuat, "02-03-2016", R.id.sub_19);
		assertFalse(isi.isShowing());
		assertEquals("02-03-2016", card(R.id.txt_bwhphoto2));

		// The dialog is reopened to check that textView1 closes it without any submit.
		isi = openIsi();
		Layar.click(isi.getWindow().getDecorView(), R.id.textView1);
		assertFalse(isi.isShowing());
	}
}
