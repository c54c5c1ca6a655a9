/*
 * Fetches the image list on a background thread. Back on the main thread, it publishes the list
 * three ways: as the static image_urls that DownloadImage indexes, in the shared
 * GlobalVar.images_arraylist, and as an adapter on the static ImageActivity.myPager. A missing or
 * non-array "images" key gives an empty array, which leads to the "No data found" toast instead of
 * an adapter.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the image list at images_url ({"images":["url",…]}) and sets a ViewPagerAdapter over it on
 * the pager of the screen on view.
 */
public class LoadImages extends AsyncTask<Void, Void, String[]> {

	/**
	 * Static, so it outlives both the task and the activity. It is null until the first
	 * onPostExecute runs.
	 */
	static String[] image_urls;
	ViewPagerAdapter adapter;
	private final Activity activity;
	private final JSONParser jParser = new JSONParser();

	/**
	 * The pager is not kept: ImageActivity builds this in a field initializer, before its onCreate
	 * sets ImageActivity.myPager, so the list goes to that pager when it arrives.
	 */
	public LoadImages(Activity activity, ViewPager pager) {
		this.activity = activity;
	}

	@Override
	protected String[] doInBackground(Void... args) {
		JSONObject json = jParser.makeHttpRequest(activity.getString(R.string.images_url), "GET",
				new ArrayList<NameValuePair>());
		JSONArray images = json.optJSONArray("images");
		// optJSONArray gives null when the key is absent or not an array. The empty object from a
		// failed request also lands here, giving zero URLs.
		String[] urls = new String[images == null ? 0 : images.length()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = images.optString(i);
		}
		return urls;
	}

	@Override
	protected void onPostExecute(String[] urls) {
		image_urls = urls;
		// addAll appends, so a second load would double the list; the tests clear it before each
		// run.
		GlobalVar.images_arraylist.addAll(Arrays.asList(urls));
		if (urls.length > 0) {
			adapter = new ViewPagerAdapter(activity, urls, R.drawable.loader);
			// Relies on ImageActivity.onCreate having set myPager before this main-thread callback
			// runs.
			ImageActivity.myPager.setAdapter(adapter);
			ImageActivity.myPager.setCurrentItem(0);
		} else {
			Toast.makeText(activity, "No data found", Toast.LENGTH_LONG).show();
		}
	}
}
