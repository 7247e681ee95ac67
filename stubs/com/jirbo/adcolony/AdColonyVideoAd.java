package com.jirbo.adcolony;

import android.util.Log;

/**
 * Stand-in for the AdColony SDK's video ad. No ad network is reached, so no video plays unless
 * a test sets {@link #fill}; it delivers no V4VC reward.
 */
public class AdColonyVideoAd {
	public static boolean fill;

	private final String mZoneId;

	public AdColonyVideoAd() {
		this("default zone");
	}

	public AdColonyVideoAd(String zoneId) {
		mZoneId = zoneId;
	}

	// The listener's type is not used by this project, which passes null.
	public boolean show(Object listener) {
		Log.d("AdColony", "show video " + mZoneId);
		return fill;
	}

	public boolean showV4VC(AdColonyV4VCListener listener, boolean showPrePopup) {
		Log.d("AdColony", "show V4VC video " + mZoneId);
		return fill;
	}
}
