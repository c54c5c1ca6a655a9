/*
 * Runs MessagesActivity against the local feed's messages.json, which holds four messages under
 * the "english" key. The tests check the first message and counter, the stored text size, the
 * paging buttons, sharing, reuse of the loaded list, and the toasts for bad data or no network.
 * GlobalVar.messages_arraylist is static and reused by later visits, so setup clears it, and
 * teardown hands /messages.json back to the feed file after tests that replaced it.
 */
package com.easy.new_year_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

	@Before
	public void startFeed() throws Exception {
		Screens.feed();
		GlobalVar.messages_arraylist.clear();
	}

	@After
	public void restoreFeed() throws Exception {
		Screens.restore("/messages.json");
	}

	private MessagesActivity open() throws InterruptedException {
		final MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
		// The counter text stays empty until the messages have loaded and the first one is shown.
		Screens.waitUntil(() -> count(activity).length() > 0);
		return activity;
	}

	private static TextView message(MessagesActivity activity) {
		return (TextView) activity.findViewById(R.id.txt_message);
	}

	private static TextView count(MessagesActivity activity) {
		return (TextView) activity.findViewById(R.id.tv_cout_messages);
	}

	@Test
	public void loadShowsFirstMessageAtStoredSize() throws Exception {
		// The size is stored before the screen opens because the screen reads it when it is
		// created.
		new AppPrefs(RuntimeEnvironment.getApplication()).setMessageTextViewSize("26");
		MessagesActivity activity = open();

		assertTrue(message(activity).getText().toString().startsWith("नया साल आपके जीवन में"));
		assertEquals("1 of 4", count(activity).getText().toString());
		// getTextSize is in pixels, so dividing by scaledDensity gives sp; for example, 26 sp at a
		// scaledDensity of 1.5 is 39 px.
		assertEquals(26f, message(activity).getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		assertEquals(4, GlobalVar.messages_arraylist.size());
	}

	@Test
	public void nextAndPreviousMoveAndHideAtTheEnds() throws Exception {
		MessagesActivity activity = open();
		View previous = activity.findViewById(R.id.btn_previous);
		View next = activity.findViewById(R.id.btn_next);
		assertEquals(View.GONE, previous.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		// Three clicks move from 1 of 4 to the last message.
		for (int i = 0; i < 3; i++) {
			next.performClick();
		}
		assertEquals("4 of 4", count(activity).getText().toString());
		assertEquals(GlobalVar.messages_arraylist.get(3), message(activity).getText().toString());
		assertEquals(View.GONE, next.getVisibility());
		assertEquals(View.VISIBLE, previous.getVisibility());

		for (int i = 0; i < 3; i++) {
			previous.performClick();
		}
		assertEquals("1 of 4", count(activity).getText().toString());
		assertEquals(GlobalVar.messages_arraylist.get(0), message(activity).getText().toString());
		assertEquals(View.GONE, previous.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
	}

	@Test
	public void nextStaysHiddenWithoutASecondMessage() throws Exception {
		// A single message means there is no next page from the start.
		Screens.answer("/messages.json", 200, "{\"english\":[{\"item\":\"एक\"}]}");
		assertEquals(View.GONE, open().findViewById(R.id.btn_next).getVisibility());

		// Clearing the list makes the next screen fetch again. The restore is needed because
		// createContext throws IllegalArgumentException for a path that already has a context.
		GlobalVar.messages_arraylist.clear();
		Screens.restore("/messages.json");
		Screens.answer("/messages.json", 200, "{\"english\":[]}");
		MessagesActivity empty = Robolectric.buildActivity(MessagesActivity.class).setup().get();
		// An empty list gives no counter text to wait on, so the test waits for the loading dialog
		// to close.
		Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, empty.findViewById(R.id.btn_next).getVisibility());
	}

	@Test
	public void shareSendsTheMessageOnScreenAndBackFinishes() throws Exception {
		MessagesActivity activity = open();
		activity.findViewById(R.id.btn_next).performClick();
		activity.findViewById(R.id.img_Sare).performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(message(activity).getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));

		activity.findViewById(R.id.btn_back1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterVisitReusesTheListWithoutARequest() throws Exception {
		open();
		// From here on the feed answers 500 and counts hits, so any refetch would be seen.
		AtomicInteger requests = Screens.answer("/messages.json", 500, "");

		MessagesActivity again = Robolectric.buildActivity(MessagesActivity.class).setup().get();
		assertEquals("1 of 4", count(again).getText().toString());
		assertEquals(GlobalVar.messages_arraylist.get(0), message(again).getText().toString());
		assertEquals(0, requests.get());
	}

	@Test
	public void errorsAreToasted() throws Exception {
		// The right shape under the wrong key, "hindi" instead of "english", must end in the error
		// toast with the list left empty.
		Screens.answer("/messages.json", 200, "{\"hindi\":[]}");
		Robolectric.buildActivity(MessagesActivity.class).setup();
		Screens.waitUntil(() -> "Some Error Please Try Again..".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Some Error Please Try Again..", ShadowToast.getTextOfLatestToast());
		assertFalse(GlobalVar.messages_arraylist.size() > 0);

		// The network is cut before setup, so the check made while the screen is created sees it.
		ActivityController<MessagesActivity> offline = Robolectric.buildActivity(MessagesActivity.class);
		Screens.disconnect(offline.get());
		offline.setup();
		assertEquals("Please, Check your Internet Connection..", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, offline.get().findViewById(R.id.btn_next).getVisibility());
	}
}
