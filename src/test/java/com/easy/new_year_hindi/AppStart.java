/*
 * Prints, rather than checks, the launch screen: the visible text views found by walking the
 * content tree depth first, then the titles of the options menu. It uses the same feed and
 * manifest launcher lookup as the asserting tests, so it shows what they see.
 */
package com.easy.new_year_hindi;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app as its host does: the feed stand-in runs, the launcher entry of the manifest is
 * resolved and that activity is brought up; then what the screen shows is printed. It asserts
 * nothing and the test command leaves it out: run it with mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Screens.feed();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Loads the launcher class by name. asSubclass throws ClassCastException if the manifest
		// entry is not an Activity.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launcher).setup().get();

		System.out.println("Started " + main.getSimpleName() + ", titled \"" + activity.getTitle() + "\"");
		print(activity.findViewById(android.R.id.content));
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("  menu item: " + menu.getItem(i).getTitle());
		}
	}

	private static void print(View view) {
		// isShown needs the view and all its ancestors to be visible, so hidden text is skipped.
		// Buttons are TextViews, so their labels print too.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
