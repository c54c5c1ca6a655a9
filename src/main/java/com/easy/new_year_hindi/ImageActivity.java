/*
 * Image gallery screen that pages through image URLs in a ViewPager and lets the user save or
 * share the current page. On create it checks for a network. If GlobalVar.images_arraylist already
 * holds URLs, they are copied into the static LoadImages.image_urls and shown at once; otherwise
 * LoadImagesObj is executed to fetch them. The page change listener keeps download_image_index up
 * to date. The download and share buttons pass that index to GlobalVar.loadImagesFromSDCard to
 * locate the saved file.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;

public class ImageActivity extends Activity {

	ImageView img_thumbnails, img_back;
	Button btn_back;
	ImageView iv;
	ImageView ivDownloadImage, img_Share;
	int screenheight, screenwidth;
	NetworkInfo netInfo ;
	ConnectivityManager cm;

	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Static, so the pager assigned in onCreate is shared by every instance of this activity.
	 */
	static ViewPager myPager;
	int loader = R.drawable.loader;
	/**
	 * Zero-based page position; it starts at 0 to match setCurrentItem(0) and is changed only by
	 * onPageSelected.
	 */
	int download_image_index;
	ViewPagerAdapter adapter;
	LoadImages LoadImagesObj = new LoadImages(this, myPager);
	DownloadImage downloadImageObj = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_image);
		StartAppAd.showSlider(this);
		// An interstitial is requested as soon as the layout is set; the back button requests
		// another when leaving.
		startAppAd.showAd(); // show the ad
		
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		myPager = (ViewPager) findViewById(R.id.myfivepanelpager);

		ivDownloadImage = (ImageView) findViewById(R.id.img_Download);
		img_Share = (ImageView) findViewById(R.id.img_Share);
		btn_back = (Button) findViewById(R.id.btn_back);

		iv = null;
		iv = new ImageView(this);

		Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenheight = display.getHeight();
		screenwidth = display.getWidth();

		netInfo = cm.getActiveNetworkInfo();
		// All three checks must pass. With no active network, getActiveNetworkInfo returns null,
		// and only the back and share listeners are set up, so the pager gets no adapter and the
		// download button gets no listener.
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			// Reuses URLs already collected in GlobalVar by copying them into a new array; with 12
			// entries, the array has length 12 and the pager opens at page 0.
			if (GlobalVar.images_arraylist.size() > 0) {
				LoadImages.image_urls = new String[GlobalVar.images_arraylist.size()];
				for (int i = 0; i < GlobalVar.images_arraylist.size(); i++) {
					LoadImages.image_urls[i] = GlobalVar.images_arraylist.get(i);
				}

				if (LoadImages.image_urls.length > 0) {
					LoadImagesObj.adapter = new ViewPagerAdapter(ImageActivity.this, LoadImages.image_urls, loader);
					myPager.setAdapter(LoadImagesObj.adapter);
					myPager.setCurrentItem(0);
				} else {
					Toast.makeText(ImageActivity.this, "No data found",Toast.LENGTH_LONG).show();
				}
			}

			else {
				// With no cached URLs, the LoadImages task is started instead, and no adapter is
				// set here.
				LoadImagesObj.execute();
			}

			myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					// Only this callback updates the index, so it changes once a page is selected,
					// not while the user scrolls.
					download_image_index = position;
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			
			ivDownloadImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// If the file for this page already exists, nothing is downloaded; otherwise a
					// new DownloadImage task is created on each click with the loader and the
					// current index.
					File f = GlobalVar.loadImagesFromSDCard(download_image_index,ImageActivity.this);
					if (f.exists()) {
						Toast.makeText(ImageActivity.this, "Image Already Exits In Your SDCard", Toast.LENGTH_LONG).show();
					} else {
						downloadImageObj = new DownloadImage(ImageActivity.this, LoadImagesObj, download_image_index);
						downloadImageObj.execute();
					}
				}
			});
		} else {
			Toast.makeText(ImageActivity.this, "Please, Check your Internet Connection..", Toast.LENGTH_SHORT).show();
		}
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ad is requested before finish, so it is shown as this screen closes.
				startAppAd.show(); 
				finish();
			}
		});

		img_Share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sharing needs the saved file: for index 0 that is img_<folder>1.jpg, since the
				// file name adds one to the index.
				File f = GlobalVar.loadImagesFromSDCard(download_image_index,ImageActivity.this);
				if (f.exists()) {
					GlobalVar.shareImage(download_image_index,ImageActivity.this);
				} else {
					Toast.makeText(getApplicationContext(), "Please Download The Image Then You Can Share It.",Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Returns false instead of throwing when no activity handles the intent, which lets the rating
	 * item try its fallback URL.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Tries store_url_2, falls back to store_url_1 on the same intent, and shows the toast
		// only when neither resolves.
		case R.id.rating: {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResources().getString(R.string.store_url_2)));
			if (!MyStartActivity(intent)) {
			    intent.setData(Uri.parse(getResources().getString(R.string.store_url_1)));
			    if (!MyStartActivity(intent)) {
			        Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
			    }
			}
			break;
		}
		case R.id.about:
			startActivity(new Intent(ImageActivity.this, AboutUsActivity.class));
			startAppAd.show(); 
			break;
		case R.id.feedback:
			final Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
			_Intent.setType("text/html");
			_Intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { getString(R.string.mail_feedback_email) });
			_Intent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.mail_feedback_subject));
			_Intent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.mail_feedback_message));
			startActivity(Intent.createChooser(_Intent,getString(R.string.title_send_feedback)));
			break;
		case R.id.moreapps:
			Uri uri = Uri.parse(getResources().getString(R.string.account));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;

		}
		// Items handled above still fall through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// finish is called before the ad forward and the superclass handler, so the activity is
		// already finishing when the back event is passed on.
		finish();
		startAppAd.onBackPressed();
		super.onBackPressed();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
	}
}
