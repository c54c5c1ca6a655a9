/*
 * Shows the about layout and nothing more; it keeps no state and adds no options menu of its own.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the options menu of every screen.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
