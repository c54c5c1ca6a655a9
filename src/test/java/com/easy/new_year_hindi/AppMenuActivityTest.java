/*
 * Drives the launch screen and the options menu shared by the three content screens under
 * Robolectric, checking which intents each button or menu item starts. The launcher intent is
 * resolved from the manifest, so the tests fail if the main entry is not AppMenuActivity. Each
 * test starts the local feed first, because the screens built here may request it as they are set
 * up. Started intents are read back from the shadow activity rather than actually launched.
 */
package com.easy.new_year_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppMenuActivityTest {

	/**
	 * A raw array cast to a generic type, hence the unchecked suppression. It lists the screens
	 * whose menus must all behave alike.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] { AppMenuActivity.class,
			ImageActivity.class, MessagesActivity.class };

	@Before
	public void startFeed() throws Exception {
		Screens.feed();
	}

	private static AppMenuActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.easy.new_year_hindi");
		assertEquals(AppMenuActivity.class.getName(), launcher.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so its views and click
		// listeners exist before the test clicks.
		return Robolectric.buildActivity(AppMenuActivity.class, launcher).setup().get();
	}

	private static String text(Activity activity, int id) {
		// The cast requires each id to be a Button in the layout; anything else fails with
		// ClassCastException.
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTheMenuButtons() {
		AppMenuActivity menu = launch();
		assertEquals("Images", text(menu, R.id.btn_images));
		assertEquals("Messages", text(menu, R.id.btn_messages));
		assertEquals("More apps", text(menu, R.id.btn_moreapp));
		assertEquals("Exit", text(menu, R.id.btn_exit));
	}

	@Test
	public void buttonsOpenTheirScreensAndExitFinishes() {
		AppMenuActivity menu = launch();
		menu.findViewById(R.id.btn_images).performClick();
		// getNextStartedActivity takes the oldest unread intent. So if a click started nothing,
		// the following assertion would read the next button's intent or null.
		assertEquals(ImageActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.btn_messages).performClick();
		assertEquals(MessagesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.btn_moreapp).performClick();
		Intent moreApps = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals(Uri.parse(menu.getString(R.string.account)), moreApps.getData());

		menu.findViewById(R.id.btn_exit).performClick();
		assertTrue(menu.isFinishing());
	}

	/**
	 * Registers a fake store activity for exactly this VIEW URL, so only that URL resolves.
	 */
	private static void handle(String url) {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Details";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), store);
	}

	@Test
	public void rateFallsBackFromStoreUrl2ToStoreUrl1ThenToasts() {
		// With checkActivities on, startActivity throws ActivityNotFoundException for an intent
		// nothing resolves, as on a device with no store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String storeUrl1 = RuntimeEnvironment.getApplication().getString(R.string.store_url_1);
		String storeUrl2 = RuntimeEnvironment.getApplication().getString(R.string.store_url_2);
		// Neither store URL resolves yet, so rating must catch the failure, toast, and start
		// nothing.
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			shadowOf(activity).clickMenuItem(R.id.rating);
			assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
		// Now only store_url_1 resolves, so the fallback has to reach it.
		handle(storeUrl1);
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			shadowOf(activity).clickMenuItem(R.id.rating);
			assertEquals(Uri.parse(storeUrl1), shadowOf(activity).getNextStartedActivity().getData());
		}
		// Once store_url_2 also resolves, it is the one started, which proves url 2 is tried
		// before url 1.
		handle(storeUrl2);
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			shadowOf(activity).clickMenuItem(R.id.rating);
			assertEquals(Uri.parse(storeUrl2), shadowOf(activity).getNextStartedActivity().getData());
		}
	}

	@Test
	public void aboutFeedbackAndMoreAppsOnEveryScreen() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// RoboMenu is a real Menu the activity can fill without a window, so items and their
			// titles can be read.
			Menu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
			assertEquals(4, menu.size());

			shadowOf(activity).clickMenuItem(R.id.about);
			Intent about = shadowOf(activity).getNextStartedActivity();
			assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
			Activity aboutScreen = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
			// Expects the about layout's first child under the content root to be the TextView
			// carrying the app name.
			TextView aboutText = (TextView) ((ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0);
			assertTrue(aboutText.getText().toString().startsWith("New Year 2015 SMS Hindi"));

			shadowOf(activity).clickMenuItem(R.id.feedback);
			// Feedback goes through a chooser; the mail intent itself sits inside EXTRA_INTENT.
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(activity.getString(R.string.title_send_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(activity.getString(R.string.mail_feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			assertEquals(activity.getString(R.string.mail_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(activity.getString(R.string.mail_feedback_message), mail.getStringExtra(Intent.EXTRA_TEXT));

			shadowOf(activity).clickMenuItem(R.id.moreapps);
			assertEquals(Uri.parse(activity.getString(R.string.account)), shadowOf(activity).getNextStartedActivity().getData());
		}
	}
}
