/*
 * Main menu screen that starts the ad SDK with a splash, then routes its buttons and options menu
 * to the image gallery, the messages screen, an about screen, a feedback mail chooser, a store
 * listing, or exit. Every move to another in-app screen is followed by an interstitial request
 * through the one startAppAd instance. That instance is kept in step with the activity by
 * forwarding onResume, onPause and onBackPressed to it. The rating item tries two store URLs in
 * turn through MyStartActivity, which turns a missing handler into a false result.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.Timer;
import java.util.TimerTask;

public class AppMenuActivity extends Activity {
	TextView textView1, textView2, textView3, textView4;
	PopupWindow pwindo;
	LinearLayout linear_box;
	ImageView img_Share;
	ImageView iv;
	ImageView ivDownloadImage;
	Button btnRateUsPopup, btnExitPopup, btn_back, btnClosePopup;
	/**
	 * Created during field initialisation with this activity, so one ad object serves every
	 * listener and lifecycle forward below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialisation comes first, ahead of the splash, slider and interstitial calls made
		// later in this class.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.DEEP_BLUE)
						.setLogo(R.drawable.ic_launcher)
						.setAppName("New Year 2015 SMS Hindi"));

		setContentView(R.layout.activity_appmenu);
		StartAppAd.showSlider(this);
		Timer timer = new Timer();
		final TimerTask timerTask = new TimerTask() {
			public void run() {
			}
		};
		timer.schedule(timerTask, 2000);

		iv = null;
		iv = new ImageView(this);
		final Button btn_images = (Button) findViewById(R.id.btn_images);
		final Button btn_messages = (Button) findViewById(R.id.btn_messages);
		final Button btn_moreapp = (Button) findViewById(R.id.btn_moreapp);
		final Button btn_exit = (Button) findViewById(R.id.btn_exit);
		btn_images.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target activity is started before the ad is requested; the messages and
				// about paths keep the same order.
				startActivity(new Intent(AppMenuActivity.this,
						ImageActivity.class));
				startAppAd.show();
			}
		});

		btn_messages.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AppMenuActivity.this,
						MessagesActivity.class));
				startAppAd.show();
			}
		});
		btn_moreapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The account string resource is parsed as a URI and opened by whatever app
				// handles ACTION_VIEW for it; unlike the rating item, this call is not wrapped in
				// MyStartActivity.
				Uri uri = Uri.parse(getString(R.string.account));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Returns true once startActivity succeeds and false when no activity resolves the intent, so
	 * the caller can try a fallback instead of letting the exception escape.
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
		// Reuses one intent: store_url_2 is tried first, then its data is replaced with
		// store_url_1, and the toast appears only when both fail to resolve.
		case R.id.rating: {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.store_url_2)));
			if (!MyStartActivity(intent)) {
				intent.setData(Uri.parse(getString(R.string.store_url_1)));
				if (!MyStartActivity(intent)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
		case R.id.about:
			startActivity(new Intent(AppMenuActivity.this, AboutUsActivity.class));
			startAppAd.show();
			break;
		case R.id.feedback:
			// Builds an ACTION_SEND message whose address, subject and body all come from string
			// resources, and wraps it in a chooser titled from title_send_feedback so the user
			// picks the sending app.
			final Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
			_Intent.setType("text/html");
			_Intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { getString(R.string.mail_feedback_email) });
			_Intent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.mail_feedback_subject));
			_Intent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.mail_feedback_message));
			startActivity(Intent.createChooser(_Intent,getString(R.string.title_send_feedback)));
			break;
		case R.id.moreapps:
			Uri uri = Uri.parse(getString(R.string.account));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;

		}
		// Every case breaks to here, so the superclass result is returned even for items handled
		// above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Forwarded after super so the ad object follows the activity state; onPause and
		// onBackPressed forward the same way.
		startAppAd.onResume();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The superclass runs first and finishes the activity, then the ad object is told of the
		// back press.
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
	}

}
