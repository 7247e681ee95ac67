package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the MoPub SDK's banner view. No ad network is reached: it only logs its calls.
 */
public class MoPubView extends View {
	private String mAdUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd() {
		Log.d("MoPub", "load banner " + mAdUnitId);
	}

	public void destroy() {
		Log.d("MoPub", "destroy banner " + mAdUnitId);
	}
}
