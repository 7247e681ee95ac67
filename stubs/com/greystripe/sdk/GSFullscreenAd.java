package com.greystripe.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Greystripe SDK's full screen ad. No ad network is reached, so no ad is ready
 * unless a test sets {@link #fill}.
 */
public class GSFullscreenAd implements GSAd {
	public static boolean fill;

	private final String mAdId;

	public GSFullscreenAd(Context context, String adId) {
		mAdId = adId;
	}

	public void fetch() {
		Log.d("Greystripe", "fetch " + mAdId);
	}

	public boolean isAdReady() {
		return fill;
	}

	public void display() {
		Log.d("Greystripe", "display " + mAdId);
	}
}
