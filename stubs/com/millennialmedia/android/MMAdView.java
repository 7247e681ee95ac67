package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the Millennial Media SDK's ad view. No ad network is reached, so caching fails
 * unless a test sets {@link #fill}; fetch answers on the main looper, as the network would later.
 */
public class MMAdView extends View {
	public static boolean fill;

	private final String mApid;
	private BasicMMAdListener mListener;

	public MMAdView(Context context, String apid, String adType, boolean testMode,
			Map<String, String> metaData) {
		super(context);
		mApid = apid;
	}

	public void setListener(BasicMMAdListener listener) {
		mListener = listener;
	}

	public void fetch() {
		Log.d("MMedia", "fetch " + mApid);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener != null) {
					mListener.MMAdCachingCompleted(MMAdView.this, fill);
				}
			}
		});
	}

	public void display() {
		Log.d("MMedia", "display " + mApid);
	}
}
