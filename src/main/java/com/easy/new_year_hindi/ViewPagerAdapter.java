/*
 * Gives the pager one inflated page per URL and hands each page's ImageView to the shared
 * Universal Image Loader. The loader fetches the picture, shows the placeholder drawable
 * meanwhile, and caches the result in memory. A listener on each request hides that page's
 * progress view whether loading succeeds or fails. Each page's key object is the inflated view
 * itself, which is why isViewFromObject compares identity and destroyItem removes the object it is
 * given.
 */
package com.easy.new_year_hindi;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One page per image URL, each showing the given drawable and a progress bar while it loads.
 */
public class ViewPagerAdapter extends PagerAdapter {

	private final Context context;
	private final String[] imageUrls;
	private final DisplayImageOptions options;

	public ViewPagerAdapter(Context context, String[] imageUrls, int loadingImage) {
		this.context = context;
		this.imageUrls = imageUrls;
		// Nothing else initialises the shared ImageLoader, so the first adapter does.
		if (!ImageLoader.getInstance().isInited()) {
			// The application context keeps the singleton from holding on to the activity that
			// built this adapter.
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		// With cacheInMemory, a page that is destroyed and rebuilt shows the cached bitmap instead
		// of fetching it again.
		options = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage)
				.cacheInMemory(true).build();
	}

	@Override
	public int getCount() {
		// The count is fixed by the array's length; this adapter offers no way to change it.
		return imageUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because the page is added to the container by hand below; passing
		// the container still gives it the right layout params.
		View page = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
		// Declared final so the anonymous listener can capture it. Each listener hides only its
		// own page's progress view.
		final View loading = page.findViewById(R.id.loading);
		ImageLoader.getInstance().displayImage(imageUrls[position], (ImageView) page.findViewById(R.id.image),
				options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						loading.setVisibility(View.GONE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						loading.setVisibility(View.GONE);
					}
				});
		// The pager expects the page to be attached before instantiateItem returns, and the same
		// view is returned as its key.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
