package com.greystripe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Greystripe SDK's banner view. No ad network is reached, so a refresh fails
 * unless a test sets {@link #fill}; it answers on the main looper, as the network would later.
 */
public class GSMobileBannerAdView extends View implements GSAd {
	public static boolean fill;

	private final List<GSAdListener> mListeners = new ArrayList<GSAdListener>();

	public GSMobileBannerAdView(Context context) {
		super(context);
	}

	public void addListener(GSAdListener listener) {
		mListeners.add(listener);
	}

	public void refresh() {
		Log.d("Greystripe", "refresh banner");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (GSAdListener listener : mListeners) {
					if (fill) {
						listener.onFetchedAd(GSMobileBannerAdView.this);
					} else {
						listener.onFailedToFetchAd(GSMobileBannerAdView.this, GSAdErrorCode.NO_AD);
					}
				}
			}
		});
	}
}
