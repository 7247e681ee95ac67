package com.millennialmedia.android;

/**
 * Stand-in for the Millennial Media SDK's listener with empty callbacks.
 */
public class BasicMMAdListener {

	public void MMAdCachingCompleted(MMAdView adview, boolean success) {
	}
}
