/*
 * Builds a simulated identity-card screen, fills it from a data-entry dialog, and exports
 * snapshots of it as images. onCreate shows a disclaimer and copies two images from assets to
 * external storage. It then wires a 3D flip between two card containers, a finger-drawing overlay,
 * a photo picker, and the entry dialog, whose buttons copy each EditText into a matching TextView
 * on the card and raise a percentage counter. The save button makes a watermark visible, snapshots
 * the card container's drawing cache into a preview, and offers naming, saving and sharing; each
 * share pairs a snapshot with one of the copied asset images. Fields such as counter, textView2,
 * path2, paint, bitmap and the et_ inputs are shared by many handlers. textView2 and the et_
 * fields exist only after the entry dialog has been opened at least once.
 */
package com.zaldavan.ektp_simulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class MainActivity extends Activity {
	
	/**
	 * Set from the gallery query in onActivityResult and reset to null at the start of every
	 * result, so it only ever holds the path of the latest gallery pick.
	 */
	String selectedImagePath;
	 /**
	  * Request code passed to startActivityForResult for the camera and matched again in
	  * onActivityResult; it must differ from GALLERY_PICTURE or the two branches could not be told
	  * apart.
	  */
	 protected static final int CAMERA_REQUEST = 0;
	 protected static final int GALLERY_PICTURE = 1;
	 /**
	  * The photo slot on the card; both result branches of onActivityResult put their scaled
	  * bitmap here.
	  */
	 ImageView imageview; 
	 /**
	  * The activity itself, kept final so anonymous listeners can build dialogs and toasts without
	  * MainActivity.this.
	  */
	 final Context context = this;
	 ImageView imageViewCapture;
	 TextView txt_nik;
	 TextView txt_nama;
	 TextView txt_tempatlahir;
	 /**
	  * text_tanggal, text_bulan and text_tahun show the full birth date on the card, while the
	  * nik_ views below show the same values as NIK segments in the OCR typeface.
	  */
	 TextView text_tanggal;
	 TextView text_bulan;
	 TextView text_tahun;
	 TextView nik_tanggal;
	 TextView nik_bulan;
	 TextView nik_tahun;
	 TextView tanda1;
	 TextView tanda2;
	 TextView txt_kelamin;
	 /**
	  * Its button ignores the typed text and writes a generated number into nik_random instead.
	  */
	 EditText et_random;
	 TextView nik_random;
	 TextView txt_bwhphoto2;
	 TextView txt_bwhphoto1;
	 TextView txt_alamat;
	 TextView txt_rw;
	 TextView txt_desa;
	 TextView txt_kecamatan;
	 TextView txt_agama;
	 TextView txt_status;
	 TextView txt_pekerjaan;
	 TextView txt_wni;
	 TextView txt_berlaku;
	 TextView text_sum;
	 TextView textView2;
	 TextView text_air;
	 TextView text_kab;
	 TextView text_kec;
	 TextView txt_1,txt_2,txt_3,txt_4,txt_5,txt_6,txt_7;
	 TextView data_rec_tanggal,data_rec_bulan,data_rec_tahun;

	/**
	 * Bound only when the entry dialog is built, and rebound to the new dialog's views each time
	 * it opens; handlers outside that dialog, such as startDialogKota and chek_per, read the
	 * latest binding.
	 */
	EditText et_nik,et_provinsi,et_kabupaten,et_tgllahir,et_tempatlahir,et_bulanlahir,et_tahunlahir,et_rt,et_desa,
	 et_kecamatan,et_agama,et_status,et_pekerjaan,et_wni,et_berlaku,et_dibuat,et_nama,et_alamat;
	
	 
	 /**
	  * True while lin1 is the visible face. The flip handlers read it through applyRotation before
	  * toggling it, so the animation always starts from the face that was showing.
	  */
	 private boolean isFirstImage = true;
	 private CheckBox chek_laki;
	 private CheckBox chek_per;
	 //WebView
	 WebView webView;
	 WebView webview;
	 private WebView _pdfViewer;
	 TextView txt_provinsi,txt_kabupaten;
	 Button button,btn_save,btn_photocopy,btn_savecopy;
	 private Intent pictureActionIntent = null;
	 ImageView imageViewPreview;
	 Typeface tf;
	 Typeface tf1;
	
	 View view;
	 RelativeLayout relativeLayout;
	 	Path path2;
	 	ColorMatrix matrix;
	 	Paint paint;
	 	 /**
	 	  * Progress value shown in textView2 as a percentage; each confirming button or checkbox
	 	  * adds 5, and it is kept across openings of the entry dialog.
	 	  */
	 	 int counter=0;
	 	 /**
	 	  * num1, num2 and sum hold the operands and result of the women's NIK day calculation in
	 	  * addListenerOnChek_per.
	 	  */
	 	 double num1;
	 	 double num2;
	 	 double sum;
	 	 
	 	LinearLayout layout;
	 	 /**
	 	  * Shared by several paths: the drawing view's backing bitmap, the card snapshot and the
	 	  * picked photo all assign it, and each assignment replaces whatever an earlier path left
	 	  * there.
	 	  */
	 	 Bitmap bitmap,bitmapcam;
	 	 Canvas canvas;
	 	 RelativeLayout layout_kanan,layout_kec,rel_copy;
	 	 LinearLayout lin1,lin2;
	 	RelativeLayout id1;
	 	ImageView outside_imageview;
	 	ProgressBar progress;
	 	TextView t;
	 	
	 	//admob
	 	AdView adView;
	 	/**
	 	 * Created in onCreate with its unit id; ad requests are loaded by the last entry button,
	 	 * the photocopy button and the share button, and an AdListener shows the ad once it loads.
	 	 */
	 	private InterstitialAd interstitial;
	 	ProgressDialog pDialog;
	 	Random random;
	 	int randomNumber;
	 	AlertDialog myAlertDialog;
	 	
	 	Dialog dialog_kab1;
	 	/**
	 	 * The last output file written by save, savecopy, shareIt or shareItCopy; shareIt and
	 	 * shareItCopy turn it into the first Uri of their share intent.
	 	 */
	 	File imagePath,file;
	 	File imagePath2;
	 
	 /**
	  * Pairs a Path with the Paint to draw it. SketchSheetView adds one per move event, and
	  * because every entry is given the shared path2 and paint, all entries point to the same two
	  * objects.
	  */
	 public class DrawingClass {

		 Path DrawingClassPath;
		 Paint DrawingClassPaint;

			public Path getPath() {
				return DrawingClassPath;
			}

			public void setPath(Path path) {
				this.DrawingClassPath = path;
			}

			public Paint getPaint() {
				return DrawingClassPaint;
			}

			public void setPaint(Paint paint) {
				this.DrawingClassPaint = paint;
			}
		 }
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		 
	        super.onCreate(savedInstanceState);
	        // The disclaimer cannot be dismissed by back or an outside tap, so the user has to
	        // choose one of its two buttons.
	        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setCancelable(false);
	        builder.setMessage("KTP ini hanya simulasi saja, hanya lelucon saja dan 'TIDAK SAH UNTUK DIPERGUNAKAN ...!!!' sebagai mana KTP asli, dan dengan Klik"
	       		 +" tombol 'Mengerti' berarti  saya setuju  untuk tidak menggunakan ktp ini untuk "
	       		 +"keperluan apapun selain hiburan saja dan tidak untuk disalah gunakan,"
	       		 +" segala hal yang ditimbulkan dari pengunaan aplikasi ini menjadi tanggung jawab"
	       		 +" pengguna aplikasi dan bukan tanggung jawab Developer/ Pengembang app ini ");
	        final AlertDialog dialog = builder.create();
	        
	        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Mengerti", new DialogInterface.OnClickListener() {
		    	  @Override
		          public void onClick(DialogInterface dialog, int which) {
		              // Accepting only closes the dialog; the main layout has already been set
		              // beneath it.
		              dialog.dismiss();
		          }
		      }); 
	        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Keluar", new DialogInterface.OnClickListener() {
		    	  @Override
		          public void onClick(DialogInterface dialog, int which) {
		              // Declining sends the task to the back and then ends the app's own process,
		              // so nothing else on the screen stays usable.
		              MainActivity.this.moveTaskToBack(true);
		              android.os.Process.killProcess(android.os.Process.myPid());
		              System.exit(1);
		          }
		      }); 

		     // The dialog is its own window, so showing it before setContentView still lets the
		     // layout load behind it.
		     dialog.show();
	        setContentView(R.layout.activity_main);
	        // Only the unit id is set here; the handlers below build their own AdRequest and call
	        // loadAd when the user saves, copies or shares.
	        interstitial = new InterstitialAd(this);
	    	interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    	new AdRequest.Builder().build();
	    	 
	    	
	    	// Writes ktpb_color.png and ktpb_bw.png to the storage root on every start; shareIt
	    	// and shareItCopy attach those files, so they depend on this copy having succeeded.
	    	copyReadAssets();
	        lin1 = (LinearLayout) findViewById(R.id.rel_flip);
	         lin1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 // When lin1 shows, it rotates from 0 to 90 degrees, otherwise lin2 rotates
					 // from 0 to -90. The flag is toggled after applyRotation has already read it,
					 // so applyRotation sees the pre-flip face.
					 if (isFirstImage) {
			                applyRotation(0, 90);
			                isFirstImage = !isFirstImage;
			            } else {
			                applyRotation(0, -90);
			                isFirstImage = !isFirstImage;
			            }
				}
	        });
	         // Second face of the card; applyRotation animates it when isFirstImage is false.
	         lin2 = (LinearLayout) findViewById(R.id.rel_flip2);
	         
	         relativeLayout  = (RelativeLayout) findViewById(R.id.relativelayout1);
	         // The drawing overlay fills relativeLayout. paint and path2 are created right after
	         // it and before any touch can arrive, since onTouchEvent uses both.
	         view = new SketchSheetView(this);
	 		 paint = new Paint();
	 		 path2 = new Path();
	         relativeLayout.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	         // Round joins and caps with a 2 pixel stroke let the single-point segment added on
	         // ACTION_DOWN show as a dot.
	         paint.setDither(true);
	         paint.setColor(Color.parseColor("#000000"));
	         

	         paint.setStyle(Paint.Style.STROKE);
	         paint.setStrokeJoin(Paint.Join.ROUND);
	         paint.setStrokeCap(Paint.Cap.ROUND);
	         paint.setStrokeWidth(2);
	    	txt_provinsi = (TextView) findViewById(R.id.txt_provinsi);
	    	txt_kabupaten = (TextView) findViewById(R.id.txt_kabupaten);
	    	txt_nik = (TextView) findViewById(R.id.txt_nik);
	    	
	    	// OCR	 
	    	tf = Typeface.createFromAsset(getAssets(), "ocr.ttf");
	    	// The OCR typeface loaded from assets is applied to txt_nik and the four nik_ parts,
	    	// so all NIK segments look alike.
	    	txt_nik.setTypeface(tf);
	    	  txt_nama = (TextView) findViewById(R.id.txt_nama);
	    	  tanda1 =  (TextView) findViewById(R.id.tanda_3);
	    	  tanda2 =  (TextView) findViewById(R.id.tanda_2);
	    	  txt_tempatlahir = (TextView) findViewById(R.id.txt_tempatlahir);  
	    	  txt_kelamin = (TextView)findViewById(R.id.txt_kelamin);
	    	  txt_alamat = (TextView)findViewById(R.id.txt_alamat);
	    	  txt_rw = (TextView)findViewById(R.id.txt_rw);
	    	  txt_desa =(TextView)findViewById(R.id.txt_desa);
	    	  txt_kecamatan = (TextView) findViewById(R.id.txt_kecamatan);
	    	  txt_agama =(TextView)findViewById(R.id.txt_agama);
	    	  txt_status = (TextView) findViewById(R.id.txt_status);
	    	  txt_pekerjaan =(TextView)findViewById(R.id.txt_pekerjaan);
	    	  txt_wni = (TextView) findViewById(R.id.txt_wni);
	    	  txt_berlaku =(TextView)findViewById(R.id.txt_berlaku);
	    	  txt_bwhphoto1 =(TextView)findViewById(R.id.txt_bwhphoto1);
	    	  txt_bwhphoto2 =(TextView)findViewById(R.id.txt_bwhphoto2);
	    	  text_air =(TextView)findViewById(R.id.text_air);
	    	  // The watermark stays hidden while editing; the save button makes it visible before
	    	  // the snapshot and the save dialog's cancel listener hides it again.
	    	  text_air.setVisibility(View.INVISIBLE);
	    	  // Default text for txt_bwhphoto2 is today's date. Calendar.MONTH counts from 0,
	    	  // hence mm+1: the 7th of the first month gives "7 -1-" followed by the year. The
	    	  // last entry button can later overwrite it.
	    	  Calendar c = Calendar.getInstance();
	    		int yy=c.get(Calendar.YEAR);
	    		int mm=c.get(Calendar.MONTH);
	    		int dd=c.get(Calendar.DATE);
	    		txt_bwhphoto2.setText(dd+" "+"-"+(mm+1)+"-"+yy);
	    		 
	    	  text_tanggal =(TextView)findViewById(R.id.text_tanggal);
	    	  text_bulan =(TextView)findViewById(R.id.text_bulan);
	    	  text_tahun =(TextView)findViewById(R.id.text_tahun);
	    	  
	    	  nik_tanggal =(TextView)findViewById(R.id.nik_tanggal);
	    	 
	    	  nik_tanggal.setTypeface(tf);
	    	  nik_bulan =(TextView)findViewById(R.id.nik_bulan);
	    	  nik_bulan.setTypeface(tf);
	    	  nik_tahun =(TextView)findViewById(R.id.nik_tahun);
	    	  nik_tahun.setTypeface(tf);
	    	  nik_random  =(TextView)findViewById(R.id.nik_random);
	    	  nik_random.setTypeface(tf);
	    	  imageview = (ImageView) findViewById(R.id.image_cam);
	    	  outside_imageview=(ImageView) findViewById(R.id.outside_imageview);
	    	  // Hidden like text_air and shown only while a snapshot is taken through the save
	    	  // button.
	    	  outside_imageview.setVisibility(View.INVISIBLE);

	    	    Button btn_cam = (Button) findViewById(R.id.btn_cam);
	    	    
	    	    // Lets the user choose gallery or camera; the result arrives in onActivityResult.
	    	    btn_cam.setOnClickListener(new View.OnClickListener() {
	    	     @Override
	    	     public void onClick(View v) {
	    	 
	    	        startDialog();
	    	     }
	    	    });
	    	    Button btn_flip = (Button) findViewById(R.id.btn_flip);
	    	    // Same flip logic as tapping lin1, so the button and the card itself toggle the
	    	    // same isFirstImage state.
	    	    btn_flip.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 if (isFirstImage) {
				                applyRotation(0, 90);
				                isFirstImage = !isFirstImage;
				            } else {
				                applyRotation(0, -90);
				                isFirstImage = !isFirstImage;
				            }
						
					}
				});
	    	   
	    	    //Hapus path
	    		Button btn_hapus = (Button)findViewById(R.id.btn_hapus);
	    		btn_hapus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every DrawingClass entry holds path2, so resetting it empties what
						// onDraw paints; invalidate redraws the overlay straight away.
						path2.reset();
						view.invalidate();
					}
				});
	    	  
	    	    Button btn_edit=  (Button) findViewById(R.id.btn_edit);
	    	    btn_edit.setOnClickListener(new View.OnClickListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {
						
						// A new full-screen entry dialog is built on every tap, so its views,
						// listeners and the et_ fields they fill are fresh each time while counter
						// keeps its value.
						final Dialog dialog_i = new Dialog(context);
						// FEATURE_LEFT_ICON must be requested before setContentView; the icon
						// itself is set after the content.
						dialog_i.requestWindowFeature(Window.FEATURE_LEFT_ICON);
						dialog_i.setContentView(R.layout.edittext_atas);
						
						WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
						// Copying the current attributes first means only width, height and
						// portrait orientation change.
						lp.copyFrom(dialog_i.getWindow().getAttributes());
						lp.width = WindowManager.LayoutParams.FILL_PARENT;
						lp.height = WindowManager.LayoutParams.FILL_PARENT;
						lp.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
						dialog_i.getWindow().setAttributes(lp);
				        dialog_i.setTitle("Isi Data-data");
				 
				        
				        // Back and outside taps do not close it. It closes through textView1 or
				        // through a ten-character entry on sub_19, and both call dismiss, which
				        // does not run the cancel listener.
				        dialog_i.setCancelable(false);
				        
				        AdRequest adRequest = new AdRequest.Builder()
				        
				        .build();
				        
				    
						// LOAD ADVERTISEMENT
						AdView adView1 = (AdView) dialog_i.findViewById(R.id.adView1);
						// The banner inside the dialog is requested each time the dialog opens.
						adView1.loadAd(adRequest);
				        dialog_i.setOnCancelListener(new DialogInterface.OnCancelListener() {
							
							@Override
							public void onCancel(DialogInterface dialog) {
								Toast.makeText(getApplicationContext(), "Apakah data sudah diisi semua?", Toast.LENGTH_LONG).show();
							}
						});
				        dialog_i.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
						 	 		R.drawable.info2);
				        //DATABASE
				        
				        Button btn_kode = (Button)dialog_i.findViewById(R.id.btn_kode);
				        btn_kode.setOnClickListener(new View.OnClickListener() {
				        	
							@Override
							public void onClick(View v) {
								
								// Shows the bundled database2.html in a WebView with JavaScript
								// enabled, so the user can look up codes while the entry dialog
								// stays open underneath.
								final Dialog dialog_web = new Dialog(context);
						        dialog_web.requestWindowFeature(Window.FEATURE_LEFT_ICON);
						        dialog_web.setContentView(R.layout.databaselayout);
						        
						        //set lebar Dialog sesuai lebar layar hp
						        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
						        lp.copyFrom(dialog_web.getWindow().getAttributes());
						        lp.width = WindowManager.LayoutParams.FILL_PARENT;
						        lp.height = WindowManager.LayoutParams.FILL_PARENT;
						        // Width and height are set to fill the screen after copying the
						        // existing attributes, just as for the entry dialog.
						        dialog_web.getWindow().setAttributes(lp);
						        
						        dialog_web.setTitle("Kode Provinsi");
						 
						        
						        dialog_web.setCancelable(false);
						        
						      //BUTTON (BALIK)
						        ImageView close = (ImageView) dialog_web.findViewById(R.id.close);
						        close.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// Only this close image dismisses the lookup dialog
										// because it is not cancelable.
										dialog_web.dismiss();
										
									}
								});					        
								webView = (WebView) dialog_web.findViewById(R.id.webview_database);
								webView.getSettings().setJavaScriptEnabled(true); // enable javascript
								// Wide viewport together with overview mode makes the page start
								// fully zoomed out to the screen width.
								webView.getSettings().setLoadWithOverviewMode(true);
						        webView.getSettings().setUseWideViewPort(true);
								 
							    webView.loadUrl("file:///android_asset/database2.html");
								
								// Both a transparent colour and a transparent drawable are set so
								// the dialog's own background shows through the page.
								webView.setBackgroundColor(Color.TRANSPARENT); // make transparent
								webView.setBackgroundResource(R.drawable.transparent); // make transparent
								webView.setVerticalScrollBarEnabled(false);
								// Tampilkan Dialog
								dialog_web.show();
							}
						});
				        //PETUNJUK
				        Button btn_tanya = (Button)dialog_i.findViewById(R.id.btn_tanya);
				        btn_tanya.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Help dialog built and shown the same way as the lookup dialog,
								// with an image acting as its close button.
								final Dialog dialog_tanya = new Dialog(context);
						        dialog_tanya.requestWindowFeature(Window.FEATURE_LEFT_ICON);
						        dialog_tanya.setContentView(R.layout.petunjuk);
						        
						        //set lebar Dialog sesuai lebar layar hp
						        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
						        lp.copyFrom(dialog_tanya.getWindow().getAttributes());
						        lp.width = WindowManager.LayoutParams.FILL_PARENT;
						        lp.height = WindowManager.LayoutParams.FILL_PARENT;
						        dialog_tanya.getWindow().setAttributes(lp);
						        
						        dialog_tanya.setTitle("Petunjuk Cara Isi Data");
						 
						        
						        // With cancel disabled, the only way out is the image bound to
						        // dismiss below.
						        dialog_tanya.setCancelable(false);
						      
						        dialog_tanya.setOnCancelListener(new DialogInterface.OnCancelListener() {
									
									@Override
									public void onCancel(DialogInterface dialog) {
										Toast.makeText(getApplicationContext(), "Apakah data sudah diisi semua?", Toast.LENGTH_LONG).show();
									}
								});
						        dialog_tanya.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
									 	 		R.drawable.info2);
						        //BUTTON (BALIK)
						        ImageView close = (ImageView) dialog_tanya.findViewById(R.id.imageView2);
						        close.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										dialog_tanya.dismiss();
										
									}
								});					        
						        
						        // Tampilkan Dialog
								dialog_tanya.show();
							}
						});
				       //ISI TEXT PROVINSI
				        final Button sub_1 = (Button) dialog_i.findViewById(R.id.sub_1);
				        
				        et_provinsi = (EditText)dialog_i.findViewById(R.id.et_provinsi);
				        // For soft keyboard actions the event is null, so this hides the keyboard
				        // only when a real Enter key event arrives. Returning false leaves default
				        // action handling in place. Every field below uses the same pattern.
				        et_provinsi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_provinsi.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				       // setFilters replaces the whole filter array, so calling it again later
				       // with the same AllCaps filter still leaves exactly one filter.
				       et_provinsi.setFilters(new InputFilter[] {
				    		new InputFilter.AllCaps()
				        });
					     sub_1.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								// Text between 5 and 50 characters moves focus on to the regency
								// field; shorter or longer text gets an error and keeps focus.
								// Either way the text is copied to the card, e.g. "ABCD" (4
								// characters) shows an error but the card still reads "PROVINSI
								// ABCD".
								if ((et_provinsi.getText().length() >= 5) && (et_provinsi.getText().length() <= 50)) {
					                // jika Ok
					                
					                et_kabupaten.requestFocus(); 
					                
					            } else {
					                    // jika error
					                et_provinsi.setError("Di isi dulu kolom ini.");
					                et_provinsi.requestFocus();
					                
					            }
								txt_provinsi.setText("PROVINSI "+et_provinsi.getText().toString());
								// The coloured background marks the field as confirmed; it stays
								// even when the length check failed.
								et_provinsi.setBackgroundColor(Color.parseColor("#D96D00"));
								
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_provinsi.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								// The counter rises on every press, whether or not the length
								// check passed.
								counter = counter + 5;
								textView2.setText(counter + "%");
								
								
							}
						});
					    et_provinsi.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        });
					    
				       //Kabupaten		    
				       final  Button sub_2 = (Button) dialog_i.findViewById(R.id.sub_2);
					      
				        et_kabupaten = (EditText)dialog_i.findViewById(R.id.et_kabupaten);
				        et_kabupaten.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_kabupaten.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
					    et_kabupaten.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
					    sub_2.setOnClickListener(new View.OnClickListener() {							
							@Override
							public void onClick(View v) {
								// Validation and the copy to the card are left to startDialogKota,
								// whose three buttons choose the prefix for txt_kabupaten.
								startDialogKota();
									
                                        
							}
						});
					    
					    et_kabupaten.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
					    //TANGGAL LAHIR
					   
					   
					    final Button sub_3 = (Button) dialog_i.findViewById(R.id.sub_3);
					    et_tgllahir = (EditText) dialog_i.findViewById(R.id.et_tgllahir);
					    et_tgllahir.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_tgllahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
					    et_tgllahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        });
					    
					    sub_3.setOnClickListener(new View.OnClickListener() {							
							@Override
							public void onClick(View v) {
								// Passes only with exactly two characters: "07" moves on to the
								// month, "7" shows the error. In both cases the text goes to
								// nik_tanggal and text_tanggal.
								if ((et_tgllahir.getText().length() >= 2) && (et_tgllahir.getText().length() <= 2)) {
					                // jika Ok
					                
					               et_bulanlahir.requestFocus(); 
					            } else {
					                    // jika error
					               
					            	et_tgllahir.setError("Masukan nomer maksimal 2 digit");
					            	et_tgllahir.requestFocus();
					            }

								// This is the raw day; the women's checkbox later adds 40 to this
								// field's text and overwrites nik_tanggal.
								nik_tanggal.setText(et_tgllahir.getText().toString());
								
								et_tgllahir.setBackgroundColor(Color.parseColor("#D96D00"));
								
								String tanggal = et_tgllahir.getText().toString();
					            text_tanggal.setText(tanggal);
								
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_tgllahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								counter = counter + 5;
								textView2.setText(counter + "%");
							}
						}
					    );
					    et_tgllahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });   			    
					    // Month button follows the day button's pattern: exactly two characters,
					    // copied to both the printed date and the NIK segment.
					    final Button sub_4 = (Button) dialog_i.findViewById(R.id.sub_4);
  				        et_bulanlahir = (EditText)dialog_i.findViewById(R.id.et_bulanlahir);
  				        et_bulanlahir.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_bulanlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
  				        });
  				        et_bulanlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        });
				        sub_4.setOnClickListener(new View.OnClickListener() {							
 								@Override
 								public void onClick(View v) {
 		 							// Exactly two characters pass, so "03" is accepted and "3" or
 		 							// "003" show the error; the text is copied either way.
 		 							if ((et_bulanlahir.getText().length() >= 2) && (et_bulanlahir.getText().length() <= 2)) {
 		 				                // jika Ok
 		 				                
 		 				               et_tahunlahir.requestFocus(); 
 		 				            } else {
 		 				                    // jika error
 		 				               
 		 				            	et_bulanlahir.setError("Masukan nomer maksimal 2 digit");
 		 				            et_bulanlahir.requestFocus();
 		 				            }
 		 							text_bulan.setText(et_bulanlahir.getText().toString());
 	 								nik_bulan.setText(et_bulanlahir.getText().toString());
 	 								
 	 								et_bulanlahir.setBackgroundColor(Color.parseColor("#D96D00"));
 	 								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
 	 								in.hideSoftInputFromWindow(et_bulanlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
 	 								counter = counter + 5;
 	 								textView2.setText(counter + "%");
 	 							}
 	 						});
					    et_bulanlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        Button sub_5 = (Button) dialog_i.findViewById(R.id.sub_5);
				        et_tahunlahir = (EditText)dialog_i.findViewById(R.id.et_tahunlahir);
				        et_tahunlahir.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_tahunlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_tahunlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        });
				        sub_5.setOnClickListener(new View.OnClickListener() {							
				        	
							@Override
							public void onClick(View v) {
								
								// Exactly four characters pass; on success focus moves to the
								// random-number field.
								if ((et_tahunlahir.getText().length() >= 4) && (et_tahunlahir.getText().length() <= 4)) {
					                // jika Ok
					                
					               et_random.requestFocus();
					                
					            } else {
					                    // jika error
					                et_tahunlahir.setError("Masukan nomer maksimal 4 digit");
					                et_tahunlahir.requestFocus();
					                
					            }
							
								String tahun = et_tahunlahir.getText().toString().trim();
								
								// the NIK uses the year without its first two digits
								if(tahun.length() >= 2){
									// For example "1999" gives "99". Text shorter than two
									// characters leaves nik_tahun as it was, while text_tahun
									// still receives the full entry.
									tahun = tahun.substring(2);
									nik_tahun.setText(tahun);
								}	
								text_tahun.setText(et_tahunlahir.getText().toString());
								et_tahunlahir.setBackgroundColor(Color.parseColor("#D96D00"));
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_tahunlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								counter = counter + 5;
								textView2.setText(counter + "%");
																						           
							}
						});
				        et_tahunlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        //btn_tempatlahir
				        Button sub_tempat = (Button)dialog_i.findViewById(R.id.sub_tempat);
				        et_tempatlahir = (EditText)dialog_i.findViewById(R.id.et_tempatlahir);
				        et_tempatlahir.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_tempatlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_tempatlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        // No counter step and no validation here. startDialogKota also writes
				        // txt_tempatlahir, so whichever of the two runs last decides the place of
				        // birth shown.
				        sub_tempat.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								txt_tempatlahir.setText(et_tempatlahir.getText().toString());
								
								et_tempatlahir.setBackgroundColor(Color.parseColor("#D96D00"));
								// Focus goes back to the day field, leading the user from place of
								// birth to date of birth.
								et_tgllahir.requestFocus();
								
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_tempatlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
				        et_tempatlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        Button sub_6 = (Button) dialog_i.findViewById(R.id.sub_6);
				        et_random = (EditText)dialog_i.findViewById(R.id.et_random);
				        et_random.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_random.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_random.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        });
					     // The typed text in et_random is not read; pressing the button is enough
					     // to produce a new number each time.
					     sub_6.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
							
								 random = new Random(); 
								 // nextInt(10) returns 0 to 9, so randomNumber always lies between 1050
								 // and 1059 and always has four digits.
								 randomNumber = random.nextInt(10) + 1050;
								 nik_random.setText(Integer.toString(randomNumber));
									et_random.setBackgroundColor(Color.parseColor("#D96D00"));
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								// Any view's window token from the same dialog hides the keyboard,
								// so et_tempatlahir's token works here as well.
								in.hideSoftInputFromWindow(et_tempatlahir.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
					    et_tempatlahir.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				      
				        //NAMA
				        Button sub_8 = (Button) dialog_i.findViewById(R.id.sub_8);
				        et_nama = (EditText)dialog_i.findViewById(R.id.et_nama);
				        et_nama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_nama.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_nama.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Name button: copies the text to txt_nama and moves focus to the address
				         // field; there is no length check.
				         sub_8.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
				                counter = counter + 5;
								textView2.setText(counter + "%");
								
								txt_nama.setText(et_nama.getText().toString());
								
								et_nama.setBackgroundColor(Color.parseColor("#D96D00"));
								et_alamat.requestFocus();	
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_nama.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
				         et_nama.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });

				         //ALAMAT
				        
				        Button sub_10 = (Button) dialog_i.findViewById(R.id.sub_10);
				        et_alamat = (EditText)dialog_i.findViewById(R.id.et_alamat);
				        et_alamat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_alamat.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_alamat.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Address button: copies to txt_alamat, then focus moves to the RT/RW
				         // field.
				         sub_10.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
				                
								txt_alamat.setText(et_alamat.getText().toString());
								
								et_alamat.setBackgroundColor(Color.parseColor("#D96D00"));
									
								et_rt.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_alamat.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         }); 
				         et_alamat.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        //RT/RW
				         
				         Button sub_11 = (Button) dialog_i.findViewById(R.id.sub_11);
 				        et_rt = (EditText)dialog_i.findViewById(R.id.et_rt);
 				        et_rt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_rt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
 				        });
 				        et_rt.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // The RT/RW text goes unchanged into txt_rw, so any separator the user
				         // types is kept as typed.
				         sub_11.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
								txt_rw.setText(et_rt.getText().toString());
								
								et_rt.setBackgroundColor(Color.parseColor("#D96D00"));
								et_desa.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_rt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_rt.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				       
				         //Desa/kelurahan
				         
				         Button sub_12 = (Button) dialog_i.findViewById(R.id.sub_12);
				        et_desa = (EditText)dialog_i.findViewById(R.id.et_desa);
				        et_desa.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_desa.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_desa.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Village button: copies to txt_desa and moves focus to the district
				         // field.
				         sub_12.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
								txt_desa.setText(et_desa.getText().toString());
								
								et_desa.setBackgroundColor(Color.parseColor("#D96D00"));
									
								et_kecamatan.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_desa.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_desa.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        
				         //kecamatan
				         Button sub_13 = (Button) dialog_i.findViewById(R.id.sub_13);
				         // The district field's layout id is et_kec, unlike the field name
				         // et_kecamatan.
				         et_kecamatan = (EditText)dialog_i.findViewById(R.id.et_kec);
				        et_kecamatan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_kecamatan.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_kecamatan.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // District button: copies to txt_kecamatan and moves focus to the
				         // religion field.
				         sub_13.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
							
								counter = counter + 5;
								textView2.setText(counter + "%");
								txt_kecamatan.setText(et_kecamatan.getText().toString());
								
								et_kecamatan.setBackgroundColor(Color.parseColor("#D96D00"));	
								et_agama.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_kecamatan.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_kecamatan.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				        //agama
				         
				         Button sub_14 = (Button) dialog_i.findViewById(R.id.sub_14);
				        et_agama = (EditText)dialog_i.findViewById(R.id.et_agama);
				        et_agama.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_agama.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_agama.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Religion button: copies to txt_agama and moves focus to the status
				         // field.
				         sub_14.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
								txt_agama.setText(et_agama.getText().toString());
								
								et_agama.setBackgroundColor(Color.parseColor("#D96D00"));
								et_status.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_agama.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_agama.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         
				         //status
				         
				         Button sub_15 = (Button) dialog_i.findViewById(R.id.sub_15);
				        et_status = (EditText)dialog_i.findViewById(R.id.et_status);
				        et_status.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_status.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_status.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Marital-status button: copies to txt_status and moves focus to the
				         // occupation field.
				         sub_15.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
				                txt_status.setText(et_status.getText().toString());
				               
								et_status.setBackgroundColor(Color.parseColor("#D96D00"));		
								et_pekerjaan.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_status.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_status.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         //pekerjaan
				         
				         Button sub_16 = (Button) dialog_i.findViewById(R.id.sub_16);
				        et_pekerjaan = (EditText)dialog_i.findViewById(R.id.et_pekerjaan);
				        et_pekerjaan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_pekerjaan.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_pekerjaan.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Occupation button: copies to txt_pekerjaan and moves focus to the
				         // citizenship field.
				         sub_16.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
				                txt_pekerjaan.setText(et_pekerjaan.getText().toString());
								
								et_pekerjaan.setBackgroundColor(Color.parseColor("#D96D00"));		
								et_wni.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_pekerjaan.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_pekerjaan.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         
				         //wni
				         Button sub_17 = (Button) dialog_i.findViewById(R.id.sub_17);
				        et_wni = (EditText)dialog_i.findViewById(R.id.et_wni);
				        et_wni.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_wni.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_wni.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Citizenship button: copies to txt_wni and moves focus to the validity
				         // field.
				         sub_17.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
				                txt_wni.setText(et_wni.getText().toString());
								
								et_wni.setBackgroundColor(Color.parseColor("#D96D00"));		
								et_berlaku.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_wni.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_wni.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         
				         //berlaku
				         Button sub_18 = (Button) dialog_i.findViewById(R.id.sub_18);
				        et_berlaku = (EditText)dialog_i.findViewById(R.id.et_berlaku);
				        et_berlaku.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_berlaku.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
				        et_berlaku.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         // Unlike the other buttons this one does not copy et_berlaku to the card;
				         // txt_berlaku keeps its layout text and only a toast explains that.
				         sub_18.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								counter = counter + 5;
								textView2.setText(counter + "%");
								Toast.makeText(MainActivity.this, "Maaf demi keamanan ini tidka bisa dirubah", 
										Toast.LENGTH_SHORT).show();
								et_dibuat.requestFocus();
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_berlaku.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
				         });
				         et_berlaku.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         
				         //dibuat
				         Button sub_19 = (Button) dialog_i.findViewById(R.id.sub_19);
				         et_dibuat = (EditText)dialog_i.findViewById(R.id.et_dibuat);
				         et_dibuat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
								@Override
								public boolean onEditorAction(
										TextView v, int actionId,
										KeyEvent event) {
									// merespon tombol Enter
									if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
										InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
										in.hideSoftInputFromWindow(et_dibuat.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									}	
									return false;
								}
				         });
				         et_dibuat.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         sub_19.setOnClickListener(new View.OnClickListener() {
							
							@SuppressWarnings("deprecation")
							@Override
							public void onClick(View v) {
								
								counter = counter + 5;
								textView2.setText(counter + "%");
									
									 //JIKA ERROR
									if ((et_dibuat.getText().length() >= 10) && (et_dibuat.getText().length() <= 10)) {
							                // jika Ok
							                // Only a ten-character entry closes dialog_i; ten is
							                // the length of "02-03-2016". Separators and digits
							                // are not checked.
							                dialog_i.dismiss();
							            } else {
							                    // jika error
							            	et_dibuat.setError("Masukan sesuai format contoh : 02-03-2016");
							                et_dibuat.requestFocus();
							                
							            }
									// Replaces the default issue date set in onCreate, whether or
									// not the dialog was closed above.
									txt_bwhphoto2.setText(et_dibuat.getText().toString());
									
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_dibuat.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
									// adRequest is the request built when this entry dialog
									// opened. Each press loads the interstitial again and sets a
									// new listener, and onAdLoaded shows the ad through
									// displayInterstitial.
									interstitial.loadAd(adRequest);
								        interstitial.setAdListener(new AdListener() {
												
												@Override
												public void onAdLoaded() {
													displayInterstitial();
												}
								        });
									
							}
				         });
				         et_dibuat.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	    });
				         //KODE RANDOM NIK
				         
				         Button sub_nik = (Button) dialog_i.findViewById(R.id.sub_nik);
 				        et_nik = (EditText)dialog_i.findViewById(R.id.et_nik);
 				       // With TYPE_NULL, focusing the field opens no soft keyboard. A tap switches it
 				       // to TYPE_CLASS_TEXT, and the keyboard can then appear.
 				       et_nik.setInputType(InputType.TYPE_NULL);
 				      // A tap switches from TYPE_NULL to plain text and requests focus, so the
 				      // keyboard opens only after a deliberate tap.
 				      et_nik.setOnClickListener(new View.OnClickListener() {
 							
 							@Override
 							public void onClick(View v) {
 								et_nik.setInputType(InputType.TYPE_CLASS_TEXT);
 								et_nik.requestFocus();
 							}
 						});
 				       
 				        et_nik.setOnEditorActionListener(new TextView.OnEditorActionListener() {
							@Override
							public boolean onEditorAction(
									TextView v, int actionId,
									KeyEvent event) {
								// merespon tombol Enter
								if ((event != null)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {								 
									InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
									in.hideSoftInputFromWindow(et_nik.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}	
								return false;
							}
				        });
 				       et_nik.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					       	    });
				         sub_nik.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								
								//JIKA ERROR	
								if ((et_nik.getText().length() >= 6) && (et_nik.getText().length() <= 6)) {
					                // jika Ok
					                et_provinsi.requestFocus();
					               
					                
					            } else {
					                    // jika error
					                et_nik.setError("Masukan nomer maksimal 6 digit");
					                et_nik.requestFocus();
					                
					            }
								// The six-character part goes to txt_nik even when the length
								// check failed.
								txt_nik.setText(et_nik.getText().toString());
								
								InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
								in.hideSoftInputFromWindow(et_nik.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								counter = counter + 5;
								textView2.setText(counter + "%");
							}
				        });
					     et_nik.setFilters(new InputFilter[] {
					    		new InputFilter.AllCaps()
					        	   });
					   //CHEKBOX
					    chek_laki = (CheckBox) dialog_i.findViewById(R.id.checkBox1);
					    chek_per = (CheckBox) dialog_i.findViewById(R.id.checkBox2);
					  

					    // add a listener to each checkbox
					    addListenerOnChek_laki();
					    addListenerOnChek_per();
						
						TextView textView1 = (TextView) dialog_i.findViewById(R.id.textView1);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView1.setTypeface(tf1);
						// Tapping textView1 closes the dialog at any time; values already copied
						// to the card stay there.
						textView1.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog_i.dismiss();
							}
						});
						
						
						//TYPEFACE COUR
						textView2 = (TextView) dialog_i.findViewById(R.id.textView2);
						// The Courier typeface is loaded again for each label; every call reads
						// the same cour.ttf asset.
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView2.setTypeface(tf1);
						TextView textView3 = (TextView) dialog_i.findViewById(R.id.textView3);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView3.setTypeface(tf1);
						TextView textView4 = (TextView) dialog_i.findViewById(R.id.textView4);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView4.setTypeface(tf1);
						TextView textView5 = (TextView) dialog_i.findViewById(R.id.textView5);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView5.setTypeface(tf1);
						TextView textView6 = (TextView) dialog_i.findViewById(R.id.textView6);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView6.setTypeface(tf1);
						TextView textView7 = (TextView) dialog_i.findViewById(R.id.textView7);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView7.setTypeface(tf1);
						TextView textView8 = (TextView) dialog_i.findViewById(R.id.textView8);
						tf1 = Typeface.createFromAsset(getAssets(), "cour.ttf");
						textView8.setTypeface(tf1);
						dialog_i.show();
					}
	    	    	
	    	    });
    	    
	    	//ISI DATA LAYAR UTAMA
	    	    txt_provinsi.setTextSize(getFontSize3(this));
	        	txt_kabupaten.setTextSize(getFontSize3(this));
		    	txt_nik.setTextSize(getFontSize2(this)); 
		    	nik_tanggal.setTextSize(getFontSize2(this)); 
		    	nik_bulan.setTextSize(getFontSize2(this)); 
		    	nik_tahun.setTextSize(getFontSize2(this)); 
		    	nik_random.setTextSize(getFontSize2(this)); 
		    	
		    	//TANDA BINTANG
		    	tanda1.setTextSize(getFontSize(this)); 
		    	tanda2.setTextSize(getFontSize(this)); 
		    	
		    	txt_nama.setTextSize(getFontSize(this)); 
		    	txt_tempatlahir.setTextSize(getFontSize(this)); 
		    	text_tanggal.setTextSize(getFontSize(this)); 
		    	text_bulan.setTextSize(getFontSize(this)); 
		    	text_tahun.setTextSize(getFontSize(this)); 
		    	txt_kelamin.setTextSize(getFontSize(this)); 
		    	txt_alamat.setTextSize(getFontSize(this)); 
		    	txt_kelamin.setTextSize(getFontSize(this)); 
		    	txt_kelamin.setTextSize(getFontSize(this)); 
		    	txt_rw.setTextSize(getFontSize(this)); 
		    	txt_desa.setTextSize(getFontSize(this)); 
		    	txt_kecamatan.setTextSize(getFontSize(this)); 
		    	txt_agama.setTextSize(getFontSize(this)); 
		    	txt_status.setTextSize(getFontSize(this)); 
		    	txt_pekerjaan.setTextSize(getFontSize(this)); 
		    	txt_wni.setTextSize(getFontSize(this)); 
		    	txt_berlaku.setTextSize(getFontSize(this)); 
		    	
		    	//TEXT BAWAH
		    	txt_bwhphoto1.setTextSize(getFontSize4(this)); 
		    	txt_bwhphoto2.setTextSize(getFontSize4(this)); 
	         
	       //SAVE      
		    	
		    	btn_save = (Button) findViewById(R.id.btn_save);
		    	btn_save.setOnClickListener(new View.OnClickListener(){
					@SuppressWarnings("deprecation")
					@Override
					public void onClick(View v) {		
							
							// The watermark and outside image are shown before the snapshot so
							// both appear in it; the dialog's cancel listener hides them again.
							text_air.setVisibility(View.VISIBLE);
							outside_imageview.setVisibility(View.VISIBLE);
							// The full_screen_dialog style and MATCH_PARENT layout make the
							// preview dialog cover the screen.
							final Dialog dialog_sc  = new Dialog(context,R.style.full_screen_dialog);
							
							dialog_sc.requestWindowFeature(Window.FEATURE_LEFT_ICON);
							dialog_sc.setContentView(R.layout.info2);
							
							Window window = dialog_sc.getWindow();
							WindowManager.LayoutParams wlp = window.getAttributes();

							wlp.gravity = Gravity.CENTER;
							// Clearing FLAG_BLUR_BEHIND keeps the card behind the dialog
							// unblurred.
							wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
							window.setAttributes(wlp);
							dialog_sc.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
													WindowManager.LayoutParams.MATCH_PARENT);
					        dialog_sc.setTitle("Tulis Judul Berita");
					 
					        
					        // Back or an outside tap cancels, which runs the cancel listener below
					        // and restores the editing view.
					        dialog_sc.setCancelable(true);
			        
					        //iklan
					        AdRequest adRequest = new AdRequest.Builder()
					        
					        .build();
					        
					        AdView adView = (AdView) dialog_sc.findViewById(R.id.adView);
					        adView.loadAd(adRequest);
	    
							   //BUTTON (INFO)
					        Button btn_info = (Button)dialog_sc.findViewById(R.id.btn_info);
							// Opens a small info dialog; its close button also turns off the
							// card's drawing cache.
							btn_info.setOnClickListener(new View.OnClickListener() {
								
									public void onClick(View view) {
			        			 
									final Dialog dialog_i = new Dialog(context);
									dialog_i.requestWindowFeature(Window.FEATURE_LEFT_ICON);
								    dialog_i.setContentView(R.layout.i);
								    
								    dialog_i.setTitle("Info");
								   
								    dialog_i.setCancelable(true);
								   
								    
								    dialog_i.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
								 	 		R.drawable.info2);
								 
								    Button dialogButton3 = (Button) dialog_i.findViewById(R.id.keluar1);
								    // if button is clicked, close the custom dialog
								    dialogButton3.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											dialog_i.dismiss();
											// Disabling the drawing cache drops the cached bitmap,
											// so the next snapshot is drawn fresh from the current
											// views.
											layout.setDrawingCacheEnabled(false);
				
										}
								    });
									dialog_i.show();
			        
			        			}
			        		});
						
					       dialog_sc.setOnCancelListener(new DialogInterface.OnCancelListener() {
								
								@Override
								public void onCancel(DialogInterface dialog) {
									 // Turning the cache off first makes sure a later snapshot is
									 // rebuilt without the watermark once it is hidden again.
									 layout.setDrawingCacheEnabled(false);
									 text_air.setVisibility(View.INVISIBLE);
									 outside_imageview.setVisibility(View.INVISIBLE);
								}
							});
					       
					        // rel_copy and imageViewPreview are taken from the dialog just built,
					        // so every save opening replaces them.
					        imageViewPreview = (ImageView) dialog_sc.findViewById(R.id.ImageViewPreview);
							
							btn_photocopy = (Button) dialog_sc.findViewById(R.id.btn_photocopy);
							btn_photocopy.setOnClickListener(new View.OnClickListener(){
								@SuppressWarnings("deprecation")
								@Override
								public void onClick(View v) {
									// The snapshot is taken again here, so a copy made later shows
									// whatever is on the card at that moment.
									bitmap = getBitmapOfView(imageViewCapture);
									
									imageViewPreview.setImageBitmap(bitmap);
									
									createImageFromBitmap(bitmap);
									ColorMatrix matrix = new ColorMatrix();
									 // Saturation 0 turns the preview grey; the filter changes
									 // only how imageViewPreview draws, so share.png written just
									 // before keeps its colours.
									 matrix.setSaturation(0);  //ubah ke abu-abu

									final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
									    matrix);
									imageViewPreview.setColorFilter(filter); 
									
									// savecopy captures rel_copy as drawn on screen, which
									// includes the grey filter applied above.
									savecopy();	
									// Uses the AdRequest built when this save dialog opened, the
									// same pattern as the last entry button.
									interstitial.loadAd(adRequest);
								        interstitial.setAdListener(new AdListener() {
												
												@Override
												public void onAdLoaded() {
													displayInterstitial();
												}
								        });
								}	
								});
							
							btn_savecopy = (Button) dialog_sc.findViewById(R.id.btn_savecopy);
							btn_savecopy.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
									// Shares the rel_copy capture together with ktpb_bw.png.
									shareItCopy();
								}	
								});	
							
							rel_copy = (RelativeLayout) dialog_sc.findViewById(R.id.rel_copy);
				          
							Button shareButton = (Button) dialog_sc.findViewById(R.id.share_btn);
							shareButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
										   // shareIt writes and shares the colour card snapshot
										   // before the interstitial request starts.
										   shareIt();
										   interstitial.loadAd(adRequest);
									        interstitial.setAdListener(new AdListener() {
													
													@Override
													public void onAdLoaded() {
														displayInterstitial();
													}
									        });
											
									        }
									   });
							
							
							// The dialog is shown first; the snapshot below then fills
							// imageViewPreview and share.png, and save() opens the naming prompt
							// on top.
							dialog_sc.show();
							
							 // getBitmapOfView returns the view's own drawing cache, so this
							 // bitmap is replaced when the cache is rebuilt or disabled.
							 bitmap = getBitmapOfView(imageViewCapture);
							
							imageViewPreview.setImageBitmap(bitmap);
							createImageFromBitmap(bitmap);
							// The OK handler in save() takes a new drawing cache of the card, not
							// the bitmap captured here.
							save();								
					}
							
	    	});  
	    	
	    }
	 
	/**
	 * Turns on the drawing cache of the rel_flip container and returns that cached bitmap; the
	 * argument is not read, so every caller gets the card container's image.
	 */
	public Bitmap getBitmapOfView(View v) {
	 	        	layout = (LinearLayout) findViewById(R.id.rel_flip);
	 	    	    layout.setDrawingCacheEnabled(true);
	 	    	    Bitmap bitmap = layout.getDrawingCache();
	 	    	    
		              
		              return bitmap;
		          
		        
	 	    }
	
	/**
	 * Compresses the shared bitmap field (the callers pass that same field) as JPEG at quality 40
	 * into memory, then writes the bytes to share.png at the storage root. Any failure is only
	 * printed, so callers cannot tell whether the file was written.
	 */
	public void createImageFromBitmap(Bitmap bmp) {
		//convert to JPEG
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

		File file = new File(Environment.getExternalStorageDirectory()+"/share.png"); 

		try {
		
		       // createNewFile returns false when the file already exists, and the
		       // FileOutputStream opened next then truncates it, so the old contents are replaced
		       // either way.
		       file.createNewFile();		
		
		  FileOutputStream ostream = new FileOutputStream(file);		
		
		  ostream.write(bytes.toByteArray());		
		
		  ostream.close();		
		
		} catch (Exception e)
		{		
		
		 e.printStackTrace();		
		
		}
	}
	
	 /**
	  * Asks for a file name, then on OK writes the card container's drawing cache as a PNG to
	  * KTPEL/<name>.png under external storage and adds it to the MediaStore gallery. An empty
	  * name gives a file called ".png".
	  */
	 public void save(){
		 	
	    	AlertDialog.Builder editalert = new AlertDialog.Builder(this);
			 
			editalert.setTitle("Silahkan beri nama file untuk disimpan");
			
			final EditText input = new EditText(this);
	          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		                                                                   LinearLayout.LayoutParams.MATCH_PARENT);
	            
	          input.setLayoutParams(lp); 
	          editalert.setView(input);
	  
	        // pressing ok button
			editalert.setPositiveButton("OK",new DialogInterface.OnClickListener() {										
				public void onClick(DialogInterface dialog, int whichButton) {

			        // The cache is taken when OK is pressed, so the saved image shows the card as
			        // it looks then, watermark included while the save dialog is open.
			        layout = (LinearLayout) findViewById(R.id.rel_flip);
				    layout.setDrawingCacheEnabled(true);
					
					String mPath = input.getText().toString();
					Bitmap bitmap = layout.getDrawingCache();

		             String root = Environment.getExternalStorageDirectory().toString();
		             File myDir = new File(root + "/KTPEL");
		             // mkdirs creates KTPEL and any missing parents, and does nothing when the
		             // folder already exists.
		             myDir.mkdirs();
		       
		              
		             file = new File(myDir, mPath +".png");
		             // Deleting first means a name that is already used is overwritten, not
		             // appended to.
		             if (file.exists ()) file.delete (); 
		              try {
		            	  
		            	  if(!file.exists()) {
		         		     file.createNewFile();
		         		 }
		            	  FileOutputStream ostream = new FileOutputStream(file);
		            	  
		            
		                  // PNG is lossless, so the quality value 10 is ignored for this format.
		                  bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
		                 
		                  ostream.close();		                  
		                  
		                  // The toast comes before insertImage, so if inserting into the gallery
		                  // throws, both "Image saved..." and "Image not saved..." appear.
		                  Toast.makeText(getApplicationContext(), "Image saved...", Toast.LENGTH_SHORT).show();	
		                  
		          		  
		                  // insertImage copies the file into the system image collection, with the
		                  // file name used as title and description.
		                  MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
	
		              } catch (Exception e) {
		                  e.printStackTrace();
		                  Toast.makeText(getApplicationContext(), "Image not saved...", Toast.LENGTH_SHORT).show();
		              }
		            
				}
			});
			editalert.show();
	    	 
	    }
	 /**
	  * Same flow as save(), but captures rel_copy from the preview dialog, so it has to run while
	  * that dialog and rel_copy exist.
	  */
	 public void savecopy(){
		 	
		 	AlertDialog.Builder editalert = new AlertDialog.Builder(this);
			
				editalert.setTitle("Tersimpan di folder 'KTPEL' ");
			
				final EditText input = new EditText(this);
		          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
			                                                                   LinearLayout.LayoutParams.MATCH_PARENT);
		            
		          input.setLayoutParams(lp); 
		          editalert.setView(input);
		  
		        // pressing ok button
				editalert.setPositiveButton("OK",new DialogInterface.OnClickListener() {										
					public void onClick(DialogInterface dialog, int whichButton) {
					               	   		   
				    // rel_copy is the container found in the most recently opened save dialog.
				    rel_copy.setDrawingCacheEnabled(true);

						
						String mPath = input.getText().toString();
						Bitmap bitmap = rel_copy.getDrawingCache();

			             String root = Environment.getExternalStorageDirectory().toString();
			             File myDir = new File(root + "/KTPEL");
			             myDir.mkdirs();
			       
			              
			             file = new File(myDir, mPath +".png");
			             if (file.exists ()) file.delete (); 
			              try {
			            	  
			            	  if(!file.exists()) {
			         		     file.createNewFile();
			         		 }
			            	  FileOutputStream ostream = new FileOutputStream(file);
			            	  
			            
			                  // Quality is again ignored because the format is PNG.
			                  bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			                 
			                  ostream.close();		                  
			                  
			                  Toast.makeText(getApplicationContext(), "Image saved...", Toast.LENGTH_SHORT).show();	
			                  
			          		  
			                  MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
		
			              } catch (Exception e) {
			                  e.printStackTrace();
			                  Toast.makeText(getApplicationContext(), "Image not saved...", Toast.LENGTH_SHORT).show();
			              }
			    	
			            
					}
				});
				editalert.show();
		    	 
		    }
	 
	   /**
	    * Writes the card snapshot as a PNG, then sends it together with ktpb_color.png through an
	    * ACTION_SEND_MULTIPLE chooser. If writing fails the method returns before any intent is
	    * built.
	    */
	   private void shareIt() {
		   layout = (LinearLayout) findViewById(R.id.rel_flip);
		    layout.setDrawingCacheEnabled(true);
		    Bitmap bitmap = layout.getDrawingCache();

		    	 String root = Environment.getExternalStorageDirectory().toString();
	             File myDir = new File(root + "/Ktp");
	             myDir.mkdirs();
	             
	             file = new File(myDir+"share.png");

	             if (file.exists ()) file.delete ();
	             try {
	           		  
	           		  if(!file.exists()) {
	           		     file.createNewFile();
	           		 }
	           		  FileOutputStream ostream = new FileOutputStream(file);
	           		  
	                 bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
	                 
	                 ostream.close();
	            } catch (Exception e) {
	                e.printStackTrace();
	                Toast.makeText(getApplicationContext(), "Image not saved...", Toast.LENGTH_SHORT).show();
	                return;
	            }
	     
			// This is the colour image copyReadAssets wrote at start-up; it is attached without
			// checking that it exists.
			imagePath = new File(Environment.getExternalStorageDirectory() + "/ktpb_color.png"); 
	       Intent intent = new Intent();
	       intent.setAction(Intent.ACTION_SEND_MULTIPLE);
	        ArrayList<Uri> uris = new ArrayList<Uri>();
	        Uri uri = Uri.fromFile(file);
	         Uri uri2 = Uri.fromFile(imagePath);
	         uris.add(uri);
	         uris.add(uri2);
	         intent.setType("*/*");	
	         intent.putExtra(Intent.EXTRA_SUBJECT, "");
	         intent.putExtra(Intent.EXTRA_TEXT, "");
	         // Grants receivers read access to the attached Uris.
	         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	         intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			    try {
			        // When no app can take the intent, the catch shows a toast instead of letting
			        // the exception end the activity.
			        startActivity(Intent.createChooser(intent, "Bagikan FotoCopy"));
			    } catch (ActivityNotFoundException ex) {
			     Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
			    }

	    }
	   
	   /**
	    * Mirror of shareIt for the grey copy: captures rel_copy, writes it as a PNG, and shares it
	    * with ktpb_bw.png. rel_copy must already be set by an opened save dialog.
	    */
	   private void shareItCopy() {
		  
		    rel_copy.setDrawingCacheEnabled(true);
		    Bitmap bitmap = rel_copy.getDrawingCache();
		    	 String root = Environment.getExternalStorageDirectory().toString();
	             File myDir = new File(root + "/Ktp");
	             myDir.mkdirs();
	             
	             file = new File(myDir+"copy.png");

	             if (file.exists ()) file.delete ();
	             try {
	           		  
	           		  if(!file.exists()) {
	           		     file.createNewFile();
	           		 }
	           		  FileOutputStream ostream = new FileOutputStream(file);
	           		  
	                 bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
	                 
	                 ostream.close();
	            } catch (Exception e) {
	                e.printStackTrace();
	                Toast.makeText(getApplicationContext(), "Image not saved...", Toast.LENGTH_SHORT).show();
	                return;
	            }
		
		// The black-and-white image written by copyReadAssets.
		imagePath2 = new File(Environment.getExternalStorageDirectory() + "/ktpb_bw.png"); 
			    Intent intent = new Intent();
		        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
		        ArrayList<Uri> uris2 = new ArrayList<Uri>();
		        Uri uri = Uri.fromFile(file);
		         Uri uri2 = Uri.fromFile(imagePath2);
		         uris2.add(uri);
		         uris2.add(uri2);
		         intent.setType("*/*");	
		         intent.putExtra(Intent.EXTRA_SUBJECT, "");
		         intent.putExtra(Intent.EXTRA_TEXT, "");
		         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		         intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris2);
				    try {
				        startActivity(Intent.createChooser(intent, "Bagikan FotoCopy"));
				    } catch (ActivityNotFoundException ex) {
				     Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
				    }
	        }
	    
	    /**
	     * Resolves a content Uri to a file path via the DATA column. A null Uri gives null; when
	     * the query returns no cursor, the Uri's own path is used.
	     */
	    public String getPath(Uri uri) {
	    	    String path = null;
	    	    if (uri == null) {
	    	        return path;
	    	    }
	    	    String[] projection = { MediaStore.Images.Media.DATA };
	    	    // managedQuery ties the cursor to the activity's lifecycle, so it is not closed
	    	    // here.
	    	    Cursor cursor = managedQuery(uri, projection, null, null, null);
	    	    if (cursor != null) {
	    	        int column_index = cursor
	    	                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    	        // Reads only the first row; a Uri for a single image is expected to match one
	    	        // row.
	    	        cursor.moveToFirst();
	    	        path = cursor.getString(column_index);
	    	    } else {
	    	        path = uri.getPath();
	    	    }
	    	    return path;
	           }
	    	
	    
	  // FUNCTION FLIP
	    private void applyRotation(float start, float end) {
	        // Find the center of the container
	        final float centerX = lin1.getWidth() / 2.0f;
	        // The pivot is lin1's centre and is used for either container, so both faces turn
	        // about the same point.
	        final float centerY = lin1.getHeight() / 2.0f;

	        // Create a new 3D rotation with the supplied parameter
	        // The animation listener is used to trigger the next animation
	        final Flip3dAnimation rotation =
	                new Flip3dAnimation(start, end, centerX, centerY);
	        // A 500 ms turn; fillAfter keeps the end angle. DisplayNextView receives the pre-flip
	        // flag and both containers to carry on the flip.
	        rotation.setDuration(500);
	        rotation.setFillAfter(true);
	        rotation.setInterpolator(new AccelerateInterpolator());
	        rotation.setAnimationListener(new DisplayNextView(isFirstImage,lin1,lin2));
	        
	        // Only the face that is currently showing is animated.
	        if (isFirstImage) 
	        {
	            lin1.startAnimation(rotation);
	        } else {
	            lin2.startAnimation(rotation);
	        }
	    }
	    /**
	     * Width-based size with divisor 60, used for the text under the photo; e.g. 720 px at
	     * scaledDensity 2 gives 720/60/2 = 6.
	     */
	    public static int getFontSize4(Activity activity) {
	    	   DisplayMetrics dMetrics = new DisplayMetrics();
	    	   activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics); 

	    	   // The width comes from the resources' metrics while scaledDensity comes from the
	    	   // display metrics filled above.
	    	   int valueWide = (int)(activity.getResources().getDisplayMetrics().widthPixels/60.0f / dMetrics.scaledDensity);

	    	   return valueWide;
	    	}
	   
	    /**
	     * Divisor 50, for the body fields; 720 px at scaledDensity 2 gives 7.2, cut to 7.
	     */
	    public static int getFontSize(Activity activity) {
	 	   DisplayMetrics dMetrics = new DisplayMetrics();
	 	   activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics); 

	 	   int valueWide = (int)(activity.getResources().getDisplayMetrics().widthPixels/50.0f / dMetrics.scaledDensity);

	 	   return valueWide;
	 	}
	    
	    /**
	     * Divisor 29, for the NIK segments; 720 px at scaledDensity 2 gives 12.41, cut to 12.
	     */
	    public static int getFontSize2(Activity activity) {
		 	   DisplayMetrics dMetrics = new DisplayMetrics();
		 	   activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics); 

		 	   int valueWide = (int)(activity.getResources().getDisplayMetrics().widthPixels/29.0f / dMetrics.scaledDensity);

		 	   return valueWide;
		 	}
	    
	    /**
	     * Divisor 40, for the province and regency headings; 720 px at scaledDensity 2 gives 9.
	     */
	    public static int getFontSize3(Activity activity) {
		 	   DisplayMetrics dMetrics = new DisplayMetrics();
		 	   activity.getWindowManager().getDefaultDisplay().getMetrics(dMetrics); 

		 	   int valueWide = (int)(activity.getResources().getDisplayMetrics().widthPixels/40.0f / dMetrics.scaledDensity);

		 	   return valueWide;
		 	}
	   
	   class SketchSheetView extends View {  

	  	    /**
	  	     * Grows by one entry on every move event; each entry holds path2 and paint, so the
	  	     * list only decides whether anything is drawn.
	  	     */
	  	    private ArrayList<DrawingClass> DrawingClassArrayList = new ArrayList<DrawingClass>();
	  	    public SketchSheetView(Context context) { 
	  	        super(context);
      
	  	        // An 820 by 480 ARGB_4444 bitmap is assigned to the activity's shared bitmap field
	  	        // and wrapped by the shared canvas; later snapshots or photo results replace that
	  	        // field.
	  	        bitmap = Bitmap.createBitmap(820, 480, Bitmap.Config.ARGB_4444);  
	  	        canvas = new Canvas(bitmap);
	  	        
	  	        
	  	        // Transparent background so the card beneath stays visible through the drawing.
	  	        this.setBackgroundColor(Color.TRANSPARENT);
	  	    }

	  	    
	  	    @Override
	  	    public boolean onTouchEvent(MotionEvent event) {

	  	        // A new holder is made on every event but is only stored for ACTION_MOVE.
	  	        DrawingClass pathWithPaint = new DrawingClass();
	  	        // Draws the path as it was before this event into the off-screen canvas; the
	  	        // screen itself is painted in onDraw.
	  	        canvas.drawPath(path2, paint);

	  	        if (event.getAction() == MotionEvent.ACTION_DOWN) {

	  	            // moveTo starts a new stroke and the zero-length lineTo gives it a point, so a
	  	            // single tap leaves a dot thanks to the round cap.
	  	            path2.moveTo(event.getX(), event.getY());
	  	            path2.lineTo(event.getX(), event.getY());

	  	        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

	  	            // Move events extend the current stroke; strokes already in path2 are kept as
	  	            // earlier contours.
	  	            path2.lineTo(event.getX(), event.getY());

	  	            pathWithPaint.setPath(path2);
	  	            pathWithPaint.setPaint(paint);
	  	            DrawingClassArrayList.add(pathWithPaint);
	  	        }
	  	        // ACTION_UP and other actions change nothing but still trigger a redraw.
	  	        invalidate();

	  	        // Returning true claims the gesture, so the following MOVE events keep coming to
	  	        // this view.
	  	        return true;
	  	    }
	  	    @Override
	  	    protected void onDraw(Canvas canvas) {
	  	        super.onDraw(canvas);

	  	        // Only the last entry is drawn, which is path2 with all of its strokes; before the
	  	        // first move nothing is painted, even after a tap.
	  	        if (DrawingClassArrayList.size() > 0) {
	  	            canvas.drawPath(DrawingClassArrayList.get(DrawingClassArrayList.size() - 1).getPath(),
	  	            				DrawingClassArrayList.get(DrawingClassArrayList.size() - 1).getPaint());

	  	        }
	  	    }
	  	}
	   /**
	    * Formats a Double without trailing zeros or exponent. Null gives null, NaN and infinities
	    * give Double.toString, and zero (including -0.0, since -0.0 == 0) gives "0". For 47.0 the
	    * text "47.0" becomes "47"; 1.5E10 becomes "15000000000".
	    */
	   public static String doubleToString(Double sum) {
		   if (sum == null) {
		    return null;
		   }
		   if (sum.isNaN() || sum.isInfinite()) {
		    return sum.toString();
		   }

		   if (sum.doubleValue() == 0) {
		    return "0";
		   }
		   // Building the BigDecimal from toString keeps the shortest decimal form, so 0.1 stays
		   // 0.1 and does not expand into the exact binary value.
		   return new BigDecimal(sum.toString()).stripTrailingZeros().toPlainString();
		}
	   
	    /**
	     * Acts only when the click leaves the box checked: sets txt_kelamin, shows a greeting and
	     * adds 5. Unchecking changes nothing.
	     */
	    public void addListenerOnChek_laki() {
		 
		    chek_laki.setOnClickListener(new View.OnClickListener() {
		 
			@Override
			public void onClick(View v) {
	 
				// isChecked already reflects the new state when onClick runs.
				if (((CheckBox) v).isChecked()) {
					 Toast.makeText(MainActivity.this, 
							 		"Halo Mas....)", 
					  				Toast.LENGTH_LONG).show();
					 
					 txt_kelamin.setText("LAKI-LAKI");
					 counter = counter + 5;
						textView2.setText(counter + "%");
				}
	 
			}
	 
		  });
	 
	       }
	    /**
	     * Same as the men's box, with the NIK day adjustment added.
	     */
	    public void addListenerOnChek_per() {
		 
		    chek_per.setOnClickListener(new View.OnClickListener() {
		 
			@Override
			public void onClick(View v) {
	 
				// Unchecking leaves txt_kelamin and counter unchanged.
				if (((CheckBox) v).isChecked()) {
					 Toast.makeText(MainActivity.this, 
							 		"Halo, Neng....", 
					  				Toast.LENGTH_LONG).show();
					 
					 txt_kelamin.setText("PEREMPUAN");
					 counter = counter + 5;
						textView2.setText(counter + "%");
						  // the NIK day of birth is increased by 40 for women
						  try {
						  num1 = Double.parseDouble(et_tgllahir.getText().toString()); 
						   num2 = 40.0; 
						  sum = num1 + num2 ; 
						  // For example, "07" gives 47. When the day field is empty or not a
						  // number, the day field shows its error and nik_tanggal stays as it is.
						  // Unchecking does not take the 40 away. Checking again
						  // adds 40 to the raw field, not to nik_tanggal, so the result never goes
						  // past raw + 40.
						  nik_tanggal.setText(Integer.toString((int) sum));
						  } catch (NumberFormatException e) {
						  	et_tgllahir.setError("Masukan nomer maksimal 2 digit");
						  	et_tgllahir.requestFocus();
						  }
				}
	 
			}
	 
		  });
	 
	       }
	    
	    //dialog picture
	    private void startDialog() {
		    // Offers gallery or camera; both start an activity for a result that onActivityResult
		    // handles by request code.
		    AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		    myAlertDialog.setTitle("Pilih Foto");
		    myAlertDialog.setMessage("Silihkan pilih ?");
		 
		    myAlertDialog.setPositiveButton("Gallery", 
		     new DialogInterface.OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
		       // ACTION_PICK on the external images collection returns a content Uri in the
		       // result's data.
		       Intent pictureActionIntent = new Intent(
		         Intent.ACTION_PICK,
		         android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		       startActivityForResult(
		      pictureActionIntent, 
		         GALLERY_PICTURE);
		    }});
		 
		    myAlertDialog.setNegativeButton("Camera", 
		     new DialogInterface.OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
		    	 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		    	 // The camera writes to tempktp.jpg at the storage root, and the camera branch of
		    	 // onActivityResult searches for that exact name.
		    	 intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),  "tempktp.jpg")));
		            startActivityForResult(intent, CAMERA_REQUEST);
		    }});
		     myAlertDialog.show();
	
	    }
	    
	    //dialog KOTA
	    private void startDialogKota() {
	    	
	    	// Three buttons share the 5 to 50 character check and the copy step and differ only in
	    	// the prefix on txt_kabupaten: "KABUPATEN ", "KOTA " or none.
	    	AlertDialog.Builder AlertDialogKota = new AlertDialog.Builder(this);
		    AlertDialogKota.setTitle("Pilih ");
		    AlertDialogKota.setMessage("KABUPATEN / KOTA");
		 
		    AlertDialogKota.setPositiveButton("KABUPATEN", 
		     new DialogInterface.OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
		    	 
		    	// A failed check shows the error and keeps focus, but the text is still copied and
		    	// the counter still rises.
		    	if ((et_kabupaten.getText().length() >= 5) && (et_kabupaten.getText().length() <= 50)) {
	                // jika Ok
	                
	                et_tempatlahir.requestFocus(); 
	                
	            } else {
	                    // jika error
	                et_kabupaten.setError("Di isi dulu kolom ini.");
	                et_kabupaten.requestFocus();
	                
	            }
		    	
	    		
				txt_kabupaten.setText("KABUPATEN "+et_kabupaten.getText().toString());
				// The same name also fills the line under the photo and the place of birth,
				// overwriting what the place-of-birth button wrote.
				txt_bwhphoto1.setText(et_kabupaten.getText().toString());
				txt_tempatlahir.setText(et_kabupaten.getText().toString());
				
				et_kabupaten.setBackgroundColor(Color.parseColor("#D96D00"));
				
				
				InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				in.hideSoftInputFromWindow(et_kabupaten.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				counter = counter + 5;
				textView2.setText(counter + "%");
		       
		    }});
		 
		    AlertDialogKota.setNegativeButton("KOTA", 
		     new DialogInterface.OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
		   	    	 
			    	if ((et_kabupaten.getText().length() >= 5) && (et_kabupaten.getText().length() <= 50)) {
		                // jika Ok
		                
		                et_tempatlahir.requestFocus(); 
		                
		            } else {
		                    // jika error
		                et_kabupaten.setError("Di isi dulu kolom ini.");
		                et_kabupaten.requestFocus();
		                
		            }
			    	
		    		
					// The "KOTA " prefix instead of "KABUPATEN "; everything else matches the
					// first button.
					txt_kabupaten.setText("KOTA "+et_kabupaten.getText().toString());
					txt_bwhphoto1.setText(et_kabupaten.getText().toString());
					txt_tempatlahir.setText(et_kabupaten.getText().toString());
					
					et_kabupaten.setBackgroundColor(Color.parseColor("#D96D00"));
					
					
					InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(et_kabupaten.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					counter = counter + 5;
					textView2.setText(counter + "%");
				       
		    }});
		    AlertDialogKota.setNeutralButton("NONE", 
		     new DialogInterface.OnClickListener() { public void onClick(DialogInterface arg0, int arg1) {
		    		
			    	if ((et_kabupaten.getText().length() >= 5) && (et_kabupaten.getText().length() <= 50)) {
		                // jika Ok
		                
		                et_tempatlahir.requestFocus(); 
		                
		            } else {
		                    // jika error
		                et_kabupaten.setError("Di isi dulu kolom ini.");
		                et_kabupaten.requestFocus();
		                
		            }
			    	
		    		
					// The NONE choice prints the name without any prefix.
					txt_kabupaten.setText(et_kabupaten.getText().toString());
					txt_bwhphoto1.setText(et_kabupaten.getText().toString());
					txt_tempatlahir.setText(et_kabupaten.getText().toString());
					
					et_kabupaten.setBackgroundColor(Color.parseColor("#D96D00"));
					
					
					InputMethodManager in = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(et_kabupaten.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					counter = counter + 5;
					textView2.setText(counter + "%");
					       
			    }});
		    AlertDialogKota.show();
		
	    }
	    
	    
		    
		@Override
		    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		        // bitmap and selectedImagePath are cleared for every result, including cancelled
		        // ones, so neither keeps a value from an earlier pick.
		        super.onActivityResult(requestCode, resultCode, data);
		        bitmap = null;
		        selectedImagePath = null;
		     
		        // Camera result: look for the file the camera was told to write, decode it, fit it
		        // to 500 by 400, rotate and show it.
		        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
		        	File f = new File(Environment.getExternalStorageDirectory().toString());
		         	// If tempktp.jpg is not found, f still points at the directory, and the isFile
		         	// check below stops with an error toast.
		         	for (File temp : f.listFiles()) {
		         		if (temp.getName().equals("tempktp.jpg")) {
		         			f = temp;
		         			break;
		         		}
		         	}
		         	if (!f.isFile()) {
	         			Toast.makeText(getBaseContext(),
	         			"Error while capturing image", Toast.LENGTH_LONG)
	         			.show();
	         				return;
		         	}
		        	 try {
		        	 	bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
		        	 	// Scaling happens before rotating, so a 90 or 270 degree turn yields a 400
		        	 	// by 500 bitmap.
		        	 	bitmap = Bitmap.createScaledBitmap(bitmap, 500, 400, true);
		        	 	// 90 is the default, so a NORMAL or unreadable orientation still turns the
		        	 	// image 90 degrees; only 180 and 270 change the angle, e.g. ROTATE_180
		        	 	// gives 180.
		        	 	int rotate = 90;
		        	 	try {
		        	 		ExifInterface exif = new ExifInterface(f.getAbsolutePath());
		        	 		int orientation = exif.getAttributeInt(
		        	 				ExifInterface.TAG_ORIENTATION,
		        	 				ExifInterface.ORIENTATION_NORMAL);
		        	 	switch (orientation) {
		        	 		case ExifInterface.ORIENTATION_ROTATE_270:
		        	 		rotate = 270;
		        	 		break;
		        	 		case ExifInterface.ORIENTATION_ROTATE_180:
		        	 		rotate = 180;
		        	 		break;
		        	 		case ExifInterface.ORIENTATION_ROTATE_90:
		        	 		rotate = 90;
		        	 		break;
		        	 	}
		        	 	} catch (Exception e) {
		        	 		e.printStackTrace();
		        	 	}
		        	 	Matrix matrix = new Matrix();
		        	 	matrix.postRotate(rotate);
		        	 	// createBitmap with the rotation matrix returns the rotated copy, and
		        	 	// filtering smooths the result.
		        	 	bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
		        	 	bitmap.getHeight(), matrix, true);
		             
		                imageview = (ImageView) findViewById(R.id.image_cam);
		                imageview.setImageBitmap(bitmap);

		        	 } catch (Exception e) {
		        		 e.printStackTrace();
		        	 }

		        } else if (resultCode == RESULT_OK && requestCode == GALLERY_PICTURE) {
		        	// Gallery result: resolve the file path through the DATA column, decode it,
		        	// and fall back to the stream if needed.
		        	if (data != null) {
		        		// Get the Image from data
		        		 Uri selectedImage = data.getData();
		                 String[] filePath = { MediaStore.Images.Media.DATA };
		                 Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
		                 if (c != null) {
		                 	// Only the first row is read; the column index comes from the same
		                 	// projection that was queried.
		                 	c.moveToFirst();
		                 	int columnIndex = c.getColumnIndex(filePath[0]);
		                 	selectedImagePath = c.getString(columnIndex);
		                 	c.close();
		                 }
		                 // A null path makes decodeFile return null, which leads to the stream
		                 // fallback below.
		                 bitmap = BitmapFactory.decodeFile(selectedImagePath);
		                 // A picture with no readable file path is read through its Uri.
		                 if (bitmap == null) {
		                 	try {
		                 		InputStream in = getContentResolver().openInputStream(selectedImage);
		                 		bitmap = BitmapFactory.decodeStream(in);
		                 		in.close();
		                 	} catch (Exception e) {
		                 		e.printStackTrace();
		                 	}
		                 }
		                 if (bitmap == null) {
		                 	Toast.makeText(getApplicationContext(), "Error while loading image", Toast.LENGTH_LONG).show();
		                 	return;
		                 }
		                 // Set the Image in ImageView after decoding the String
		                int h = 390;
		                int w = 300;
		              
		                  bitmap = Bitmap.createScaledBitmap(bitmap,w, h, true);
		                   imageview.setImageBitmap(bitmap);
		                  
					}else {
						// An OK result without data shows "Cancelled"; other result codes fall
						// through with nothing changed except the cleared fields.
						Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT)
						 .show();
					}
		        }
		      

		}
		private void copyReadAssets()
		{
		        AssetManager assetManager = getAssets();

		        InputStream in = null;
		        InputStream in2 = null;
		        OutputStream out = null;
		        OutputStream out2 = null;
		        // Both destinations are fixed names at the storage root, so each start overwrites
		        // the previous copies.
		        File file = new File(Environment.getExternalStorageDirectory()+"/ktpb_color.png");
		        File file2 = new File(Environment.getExternalStorageDirectory()+"/ktpb_bw.png");
		        try
		        {
		            in = assetManager.open("ktpb_color.png");
		            in2 = assetManager.open("ktpb_bw.png");
		            out = new BufferedOutputStream(new FileOutputStream(file));
		            out2 = new BufferedOutputStream(new FileOutputStream(file2));
		            // Each stream is flushed and closed right after its copy, so the first file is
		            // complete even if the second copy fails.
		            copyFile(in, out);
		            in.close();
		            out.flush();
		            out.close();
		            copyFile2(in2, out2);
		            in2.close();
		            out2.flush();
		            out2.close();
		            
		        } catch(Exception e)
		        {
		            // Any failure is only logged; the share methods later attach these files
		            // without checking them.
		            Log.e("tag", e.getMessage());
		        } finally
		        {
		            // Closes whatever was opened, also after a failure.
		            for (java.io.Closeable c : new java.io.Closeable[] { in, in2, out, out2 }) {
		                // Closing a stream that is already closed has no effect under the
		                // Closeable contract, so streams closed above are safe to close again
		                // here.
		                try { if (c != null) c.close(); } catch (IOException e) { }
		            }
		        }
		}

		/**
		 * Copies in 1024-byte chunks until read returns -1; writing only read bytes keeps the
		 * last, shorter chunk from being padded.
		 */
		private void copyFile(InputStream in, OutputStream out) throws IOException
		{
		        byte[] buffer = new byte[1024];
		        int read;
		        while((read = in.read(buffer)) != -1)
		        {
		          out.write(buffer, 0, read);
		        }
		}
		/**
		 * Same loop as copyFile, used for the black-and-white asset.
		 */
		private void copyFile2(InputStream in2, OutputStream out2) throws IOException
		{
		        byte[] buffer2 = new byte[1024];
		        int read2;
		        while((read2 = in2.read(buffer2)) != -1)
		        {
		          out2.write(buffer2, 0, read2);
		        }
		}
		///INTERSTITIAL
	    public void displayInterstitial() {
	    	
		  // Shows the interstitial only once it is loaded; it is called from onAdLoaded, and a
		  // call before loading does nothing.
		  if (interstitial.isLoaded()) {
	    	
	        interstitial.show();
	      }
	    }
	   
	}
