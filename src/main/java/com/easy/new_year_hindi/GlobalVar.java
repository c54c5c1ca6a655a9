package com.easy.new_year_hindi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds static lists and file helpers for the whole process. The static context, the application's,
 * is overwritten by each helper call.
 */
class GlobalVar extends Application {

	public static ArrayList<String> messages_arraylist = new ArrayList<String>();
	public static ArrayList<String> images_arraylist = new ArrayList<String>();
	static Context context;
	static int local_download_image_index;


		/**
		 * Builds the path for a zero-based page index without checking that the file exists. With
		 * folder "cards", index 0 gives <external>/cards/img_cards1.jpg.
		 */
		public static File loadImagesFromSDCard(int download_image_index,Context con) {
		context = con.getApplicationContext();
		local_download_image_index=download_image_index;
		File f = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.folder_path_name) + "/" + "img_"+context.getResources().getString(R.string.folder_path_name) + (local_download_image_index + 1) + ".jpg");
		return f;
	} 

		public static void shareImage(int download_image_index,Context con) {
			context = con.getApplicationContext();
			local_download_image_index=download_image_index;
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// The file loadImagesFromSDCard gives, so index 2 shares the saved img_<folder>3.jpg.
			Uri screenshotUri = Uri.fromFile(loadImagesFromSDCard(local_download_image_index, con));
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			con.startActivity(Intent.createChooser(sharingIntent,"Share image using"));
		}
}
