/*
 * Runs ImageActivity against the local feed, whose images.json lists three images under /images/.
 * The tests pump the main looper until LoadImages and the image loader finish, then check the
 * pager, the download of the selected page, sharing after a download, reuse of the list on a later
 * visit, and the toasts for an empty list or no network. LoadImages.image_urls,
 * GlobalVar.images_arraylist, ImageActivity.myPager and the image loader are all static, so setup
 * clears the list and teardown restores the feed and destroys the loader to keep one test out of
 * the next.
 */
package com.easy.new_year_hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

	@Before
	public void startFeed() throws Exception {
		Screens.feed();
		GlobalVar.images_arraylist.clear();
	}

	@After
	public void restoreFeed() throws Exception {
		Screens.restore("/images.json");
		if (ImageLoader.getInstance().isInited()) {
			// Destroying the loader makes the next test's first adapter initialise it again with
			// that test's application.
			ImageLoader.getInstance().destroy();
		}
	}

	private ImageActivity open() throws InterruptedException {
		final ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
		// The adapter stays null until onPostExecute has run; waitUntil pumps the looper so it
		// can.
		Screens.waitUntil(() -> ImageActivity.myPager.getAdapter() != null);
		return activity;
	}

	@Test
	public void loadFillsThePagerAndShowsTheImage() throws Exception {
		ImageActivity activity = open();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, GlobalVar.images_arraylist.size());
		assertEquals("http://localhost:8765/images/1.jpg", LoadImages.image_urls[0]);

		pager.setCurrentItem(1);
		// Pages are added in position order 0, 1, 2 as the pager fills in, so child 1 is page 1.
		final ImageView image = (ImageView) pager.getChildAt(1).findViewById(R.id.image);
		final View loading = pager.getChildAt(1).findViewById(R.id.loading);
		Screens.waitUntil(() -> loading.getVisibility() == View.GONE);
		assertEquals(View.GONE, loading.getVisibility());
		// Checks the decoded bitmap itself, not just that the progress view went away.
		assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void downloadSavesTheSelectedPageOnce() throws Exception {
		ImageActivity activity = open();
		((ViewPager) activity.findViewById(R.id.myfivepanelpager)).setCurrentItem(2);
		// Index 2 matches the page selected above, so this is the path the download must write.
		final File saved = GlobalVar.loadImagesFromSDCard(2, activity);

		activity.findViewById(R.id.img_Download).performClick();
		Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Image saved in your SDCard", ShadowToast.getTextOfLatestToast());
		// Page 2 is the third URL, hence 3.jpg.
		assertTrue(saved.getName().endsWith("3.jpg"));
		// The saved bytes must equal the file the feed served, byte for byte.
		assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/data/images/3.jpg")),
				Files.readAllBytes(saved.toPath())));

		// No wait is needed: the second click finds the file and toasts at once, without starting
		// a task.
		activity.findViewById(R.id.img_Download).performClick();
		assertEquals("Image Already Exits In Your SDCard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareNeedsTheDownloadFirst() throws Exception {
		ImageActivity activity = open();
		activity.findViewById(R.id.img_Share).performClick();
		assertEquals("Please Download The Image Then You Can Share It.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.img_Download).performClick();
		// Waits for the file itself, since sharing is refused until it exists.
		Screens.waitUntil(() -> GlobalVar.loadImagesFromSDCard(0, activity).exists());
		activity.findViewById(R.id.img_Share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(GlobalVar.loadImagesFromSDCard(0, activity)), share.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterVisitReusesTheList() throws Exception {
		open();
		// From here on the feed answers 500 and counts hits. Zero requests plus a ready adapter
		// right after setup means the second visit built its pager from the kept list.
		AtomicInteger requests = Screens.answer("/images.json", 500, "");
		ImageActivity again = Robolectric.buildActivity(ImageActivity.class).setup().get();
		assertEquals(3, ((ViewPager) again.findViewById(R.id.myfivepanelpager)).getAdapter().getCount());
		assertEquals(0, requests.get());
	}

	@Test
	public void emptyListAndNoConnectionAreToasted() throws Exception {
		// A valid reply with no images leads to the "No data found" toast rather than an adapter.
		Screens.answer("/images.json", 200, "{\"images\":[]}");
		Robolectric.buildActivity(ImageActivity.class).setup();
		Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No data found", ShadowToast.getTextOfLatestToast());

		ActivityController<ImageActivity> offline = Robolectric.buildActivity(ImageActivity.class);
		// The network is cut before setup so the check made while the screen is created sees it.
		// Since the toast is read without waiting, that check is synchronous.
		Screens.disconnect(offline.get());
		offline.setup();
		assertEquals("Please, Check your Internet Connection..", ShadowToast.getTextOfLatestToast());
	}
}
