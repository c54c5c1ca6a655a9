/*
 * Copies the bytes at one image URL into a local file on a background thread, then toasts whether
 * that worked. The URL is read from the static LoadImages.image_urls, so that list must already be
 * loaded. The target file comes from GlobalVar.loadImagesFromSDCard with the same index, so any
 * later lookup by that index finds the saved image at the same path.
 */
package com.easy.new_year_hindi;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the image of one pager page at the file GlobalVar.loadImagesFromSDCard gives for it.
 */
public class DownloadImage extends AsyncTask<Void, Void, Boolean> {

	private final ImageActivity activity;
	private final String url;
	private final File file;

	/**
	 * The index must lie inside image_urls, or this constructor throws
	 * ArrayIndexOutOfBoundsException before any work starts.
	 */
	public DownloadImage(ImageActivity activity, LoadImages loadImages, int download_image_index) {
		this.activity = activity;
		this.url = LoadImages.image_urls[download_image_index];
		this.file = GlobalVar.loadImagesFromSDCard(download_image_index, activity);
	}

	@Override
	protected Boolean doInBackground(Void... args) {
		// Creates any missing parent folders. If they can't be made, the FileOutputStream below
		// throws, and the catch reports false.
		file.getParentFile().mkdirs();
		try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A partly written file would pass for a finished download.
			file.delete();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		// Runs on the main thread after doInBackground, which is why the activity can be used here
		// for the toast.
		Toast.makeText(activity, saved ? "Image saved in your SDCard" : "Image download failed, please try again.",
				Toast.LENGTH_LONG).show();
	}
}
