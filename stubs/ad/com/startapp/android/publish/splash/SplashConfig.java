/*
 * Stand-in for the ad SDK's splash settings, which are not to be had here. No splash is shown, so
 * the setters only hand the config back.
 */
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme {
		DEEP_BLUE
	}

	/**
	 * Each argument is dropped, while the real config keeps it for the splash screen it shows.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
