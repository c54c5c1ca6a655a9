/*
 * Abstract activity base that gives subclasses the shared ImageLoader singleton as a protected
 * field.
 */
package com.easy.new_year_hindi;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends Activity {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
}
