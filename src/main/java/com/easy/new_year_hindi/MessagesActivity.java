/*
 * Shows a list of text messages one at a time, with previous and next buttons, a "current of
 * total" counter, a share action and a menu, alongside StartApp ads. At creation the activity
 * reuses the process-wide GlobalVar.messages_arraylist if it holds anything; otherwise, when
 * online, LoadMessages fetches the JSON list from the configured URL, fills both messages_array
 * and that shared list, then shows the first entry. The field i is the index of the message on
 * screen; the button handlers, getMessage and shareMessage all read or change it, and
 * messages_array must be filled before any of them runs.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagesActivity extends Activity {

	TextView txt_message,tv_message_count;
	ImageButton previous,next;
	Button btn_back;
	ImageView img_Download,iv;
	ImageView img_Share;
	ConnectivityManager cm;
	NetworkInfo netInfo;
	AppPrefs ap;
	ImageView img_sign;
	SeekBar seekbartime;
	private StartAppAd startAppAd = new StartAppAd(this);
		
	TextView texttimedisplay;
	String[] messages_array;
	// Progress Dialog
		private ProgressDialog pDialog;
		/**
		 * Index of the message on screen, starting at 0; the counter shows it plus one.
		 */
		int i =0;
		// url messages
		private static String url_messages ;

		// JSON Node names
		private static final String TAG_ENGLISH = "english";
		
		// messages JSONArray
		JSONParser jParser = new JSONParser();
		JSONArray messages = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		StartAppSDK.init(this,  "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		   setContentView(R.layout.activity_messages);
		    StartAppAd.showSlider(MessagesActivity.this);
		    startAppAd.showAd();
		    // Must be set here because LoadMessages reads this URL on its background thread.
		    url_messages = getResources().getString(R.string.message_url);
		ap = new AppPrefs(this);
		
		iv = null;
	   iv = new ImageView(this);
		txt_message=(TextView)findViewById(R.id.txt_message);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/goudyo.ttf");
		txt_message.setTypeface(typeface);
		// The size is stored as a string, so parseInt throws NumberFormatException if the stored
		// value is not an integer.
		txt_message.setTextSize(Integer.parseInt(ap.getMessageTextViewSize()));
		tv_message_count=(TextView)findViewById(R.id.tv_cout_messages);
		Typeface typefacecount = Typeface.createFromAsset(getAssets(),
				"fonts/KINGRICH.TTF");
		tv_message_count.setTypeface(typefacecount);
		previous=(ImageButton)findViewById(R.id.btn_previous);
		next=(ImageButton)findViewById(R.id.btn_next);
		btn_back=(Button)findViewById(R.id.btn_back1);
		img_Share=(ImageView)findViewById(R.id.img_Sare);
		
		 cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
		 // getActiveNetworkInfo returns null when there is no active network, which the null check
		 // below covers.
		 netInfo = cm.getActiveNetworkInfo();
		 if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			 // A non-empty list means an earlier LoadMessages run in this process already fetched
			 // the messages, so no new request is made.
			 if(GlobalVar.messages_arraylist.size() > 0){
				 messages_array = new String[GlobalVar.messages_arraylist.size()];		
					// This loop variable shadows the field i, so the counter below still uses the
					// field's value of 0 and reads "1 of N".
					for (int i = 0; i < GlobalVar.messages_arraylist.size(); i++) {
						messages_array[i] = GlobalVar.messages_arraylist.get(i);
					}
					if (messages_array != null) {
						txt_message.setText(messages_array[0]);
						tv_message_count.setText((i + 1) + " " + "of" + " " + messages_array.length);
					}
		 } else {
			 // Runs only when the shared list is empty, so the task fills it in order from index
			 // 0.
			 new LoadMessages().execute();
		 }
		 } else {
			 
				// Offline with no cached list, messages_array stays null and the task never runs.
				Toast.makeText(MessagesActivity.this,
					"Please, Check your Internet Connection..",
					Toast.LENGTH_SHORT).show();
		}
		
		// At creation i is always 0 here, so previous starts hidden.
		if (i == 0) {
			previous.setVisibility(View.GONE);
		} else {
			previous.setVisibility(View.VISIBLE);
		}
		// Next stays hidden until a second message is there to move to.
		if (messages_array == null || messages_array.length < 2) {
			next.setVisibility(View.GONE);
		}
		
		previous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				i--;
				next.setVisibility(View.VISIBLE);
				getMessage(i);
				
				// For example, with 5 messages, going back from index 3 to 2 shows "3 of 5".
				tv_message_count.setText((i + 1) + " " + "of" + " " + messages_array.length);
			}
		});
		

		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				i++;

				previous.setVisibility(View.VISIBLE);
				getMessage(i);
				// For example, with 5 messages, three taps of next from the start give i = 3 and
				// show "4 of 5".
				tv_message_count.setText((i + 1) + " " + "of" + " " + messages_array.length);
			}
		});
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.show();
				finish();
			}
		});
		
img_Share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				shareMessage();
			}
		});
		
	}

	/**
	 * Returns false instead of throwing when no installed app can handle the intent, so callers
	 * can try a fallback.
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
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.about:
			Intent in = new Intent(MessagesActivity.this, AboutUsActivity.class);
			startActivity(in);
			startAppAd.show();
			break;
		case R.id.rating:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The store_url_2 link is tried first. If no app can open it, store_url_1 is tried,
			// and a toast appears only when both fail.
			intent.setData(Uri.parse(getResources().getString(
					R.string.store_url_2)));
			if (!MyStartActivity(intent)) {
				intent.setData(Uri.parse(getResources().getString(
						R.string.store_url_1)));
				if (!MyStartActivity(intent)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.feedback:
			Intent _Intent = new Intent(android.content.Intent.ACTION_SEND);
			_Intent.setType("text/html");
			_Intent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { getString(R.string.mail_feedback_email) });
			_Intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.mail_feedback_subject));
			_Intent.putExtra(android.content.Intent.EXTRA_TEXT,
					getString(R.string.mail_feedback_message));
			startActivity(Intent.createChooser(_Intent,
					getString(R.string.title_send_feedback)));
			break;
		case R.id.moreapps:
			String url = getResources().getString(R.string.account);

			Uri uri = Uri.parse(url);
			Intent intnt = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intnt);
			break;
		}

		// Each case breaks out of the switch and then reaches this call, so the superclass always
		// gets the selection as well.
		return super.onOptionsItemSelected(item);
	}

	 /**
	  * The parameter is a copy of the index. Setting it to 0 here changes which message is shown,
	  * not the field i.
	  */
	 void getMessage(int i) {
			if (i <= 0) {
				i = 0;
				previous.setVisibility(View.GONE);
				next.setVisibility(View.VISIBLE);

			}

			// On the last index, next is hidden. With a single message, both branches run for
			// index 0, and previous ends up visible.
			if (i == messages_array.length - 1) {
				next.setVisibility(View.GONE);
				previous.setVisibility(View.VISIBLE);
			}

			txt_message.setText(messages_array[i]);

	}
	 
	 private void shareMessage() {
			try {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/*");
				// Shares the message at the current field index. Any exception, such as an
				// unfilled messages_array, is caught and only printed.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, messages_array[i]);
				startActivity(Intent.createChooser(sharingIntent,
						"Share Message using"));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	 /**
	  * Downloads the messages off the UI thread while a modal progress dialog blocks input.
	  */
	 class LoadMessages extends AsyncTask<String, String, String> {

			/**
			 * Before starting background thread Show Progress Dialog
			 * */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(MessagesActivity.this);
				pDialog.setMessage("Loading MessagesActivity... Please wait...");
				pDialog.setIndeterminate(false);
				// A non-cancelable dialog keeps the user from navigating before messages_array is
				// filled.
				pDialog.setCancelable(false);
				pDialog.show();
			}

			/**
			 * getting message JSON
			 * */
			@Override
			protected String doInBackground(String... args) {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// getting JSON string from URL
				JSONObject json = jParser
						.makeHttpRequest(url_messages, "GET", params);

				// Check your log cat for JSON reponse
				Log.d("All Products: ", json.toString());

				try {
					// Getting Array of messages
					messages = json.getJSONArray(TAG_ENGLISH);
					// Replaces the array with one sized to the downloaded list; if getJSONArray
					// throws first, the array keeps its earlier value.
					messages_array = new String[messages.length()];
					

						// looping through all messages
						for (int i = 0; i < messages.length(); i++) {
							JSONObject c = messages.getJSONObject(i);

							// Storing each json item in variable
							String item = c.getString("item");

							messages_array[i] = item;
							// Inserting at i while i counts up from 0 appends to the list in the
							// JSON order, since the task only runs while the list is empty.
							GlobalVar.messages_arraylist.add(i,item);

						
						}


				} catch (JSONException e) {
					// Only JSON errors are caught here; the toast below is posted to the UI
					// thread.
					e.printStackTrace();
					// Toasts must be shown on the UI thread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(MessagesActivity.this,
									"Some Error Please Try Again..", Toast.LENGTH_SHORT)
									.show();
						}
					});
				}

				// The result is not used; onPostExecute reads messages_array directly.
				return null;
			}

			/**
			 * After completing background task Dismiss the progress dialog
			 * **/
			@Override
			protected void onPostExecute(String file_url) {
				// dismiss the dialog after getting all messages
				pDialog.dismiss();

				// messages_array stays null if getJSONArray fails; then, or with an empty list, the
				// text is left unchanged.
				if (messages_array != null && messages_array.length > 0) {
					// Always shows index 0, matching i, which is still 0 at this point.
					txt_message.setText(messages_array[0]);
					tv_message_count.setText((i + 1) + " " + "of" + " " + messages_array.length);
					if (messages_array.length > 1) {
						next.setVisibility(View.VISIBLE);
					}
				}

			
			}

		}
	 
	 @Override
		public void onPause() {
			super.onPause();
			// Passes the activity's pause and resume on to the ad object.
			startAppAd.onPause();
		}

		@Override
		public void onResume() {
			super.onResume();
			startAppAd.onResume();
		}

		@Override
		protected void onDestroy() {
			 super.onDestroy();
			   }

		@Override
		public void onBackPressed() {
			// finish is called before the ad object and the superclass get the back press.
			finish();
			startAppAd.onBackPressed();
			super.onBackPressed();
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			if (newConfig.orientation == newConfig.ORIENTATION_LANDSCAPE) {

			} else if (newConfig.orientation == newConfig.ORIENTATION_PORTRAIT) {

			}
		}

}
