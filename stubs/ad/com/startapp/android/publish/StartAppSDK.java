/*
 * Stand-in for the ad SDK's entry point, which is not to be had here. init does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * The ids and the returnAds flag are ignored here, unlike the real SDK, which initializes
	 * itself with them.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
