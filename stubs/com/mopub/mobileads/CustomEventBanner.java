package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the MoPub SDK's custom event banner type, which MoPub loads and hands a Listener.
 */
public abstract class CustomEventBanner {

	public interface Listener {
		void onAdLoaded();

		void onAdFailed();

		void onClick();

		void setAdContentView(View view);
	}

	public abstract void loadAd(Context context, Listener customEventBannerListener,
			Map<String, Object> extras);

	public abstract void onInvalidate();
}
