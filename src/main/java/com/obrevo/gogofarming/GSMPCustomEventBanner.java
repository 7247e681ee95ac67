/*
 * Adapts a Greystripe mobile banner to MoPub's custom banner events. loadAd keeps MoPub's
 * listener, creates the banner, registers itself for Greystripe callbacks and calls refresh. Fetch
 * success, fetch failure and clickthrough are passed on to that listener, and the remaining
 * overrides do nothing.
 */
package com.obrevo.gogofarming;

import android.content.Context;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.CustomEventBanner;

import java.util.Map;

public class GSMPCustomEventBanner extends CustomEventBanner implements
		GSAdListener {

	private GSMobileBannerAdView mGSBanner;
	private Listener mMPListener;

	@Override
	public void loadAd(Context context, Listener customEventBannerListener,
			Map<String, Object> extras) {
		// The callbacks below use this listener, so loadAd must run before Greystripe calls back.
		mMPListener = customEventBannerListener;
		mGSBanner = new GSMobileBannerAdView(context);
		mGSBanner.addListener(this);

		mGSBanner.refresh();
	}

	@Override
	public void onInvalidate() {
		return;
	}

	@Override
	public void onAdClickthrough(GSAd ad) {
		mMPListener.onClick();
	}

	@Override
	public void onAdCollapse(GSAd ad) {
		return;
	}

	@Override
	public void onAdDismissal(GSAd ad) {
		return;
	}

	@Override
	public void onAdExpansion(GSAd ad) {
		return;
	}

	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode) {
		mMPListener.onAdFailed();
	}

	@Override
	public void onFetchedAd(GSAd ad) {
		// The banner is handed to MoPub as content only after the fetch succeeds.
		mMPListener.onAdLoaded();
		mMPListener.setAdContentView(mGSBanner);
	}

}
