package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the MoPub SDK's interstitial. No ad network is reached, so no ad fills unless a
 * test sets {@link #fill}; load answers on the main looper, as the network would later.
 */
public class MoPubInterstitial {
	public static boolean fill;

	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	private final String mAdUnitId;
	private MoPubInterstitialListener mListener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public boolean isReady() {
		return fill;
	}

	public void setListener(MoPubInterstitialListener listener) {
		mListener = listener;
	}

	public void load() {
		Log.d("MoPub", "load interstitial " + mAdUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener == null) {
					return;
				}
				if (fill) {
					mListener.OnInterstitialLoaded();
				} else {
					mListener.OnInterstitialFailed();
				}
			}
		});
	}

	public void show() {
		Log.d("MoPub", "show interstitial " + mAdUnitId);
	}

	public void destroy() {
		Log.d("MoPub", "destroy interstitial " + mAdUnitId);
	}
}
