/*
 * Maps the device model to one of three integer ids and forwards ad and currency requests to the
 * activity held in GOGOFarming.mainGameActivity, so that static field must be set before any
 * forwarding call.
 */
package org.cocos2dx.lib;

import android.os.Build;

import com.obrevo.gogofarming.GOGOFarming;

import java.util.Locale;

/**
 * JNI Helper Class for all JNI methods
 */
public class JNIHelper {
	
	private static final String DEVICE_MODEL_KINDLE = "KINDLE";
	private static final String DEVICE_MODEL_NOOK = "NOOK";
    private static final String DEVICE_MODEL_BNTV = "BNTV";
    private static final String DEVICE_MODEL_BNRV = "BNRV";
    
    public static final int DEVICE_ID_KINDLE = 0;
    public static final int DEVICE_ID_NOOK = 1;
    public static final int DEVICE_ID_GENERIC = 2;

	public static int getDeviceModel() {
		// Matching is a case-insensitive substring test, and Kindle is tested first, so a model
		// string containing both markers yields DEVICE_ID_KINDLE.
		if (Build.MODEL.toLowerCase(Locale.ROOT).contains(DEVICE_MODEL_KINDLE.toLowerCase(Locale.ROOT))) {
			return DEVICE_ID_KINDLE;
		} else if (Build.MODEL.toLowerCase(Locale.ROOT).contains(DEVICE_MODEL_NOOK.toLowerCase(Locale.ROOT))
				|| Build.MODEL.toLowerCase(Locale.ROOT).contains(DEVICE_MODEL_BNTV.toLowerCase(Locale.ROOT))
				|| Build.MODEL.toLowerCase(Locale.ROOT).contains(DEVICE_MODEL_BNRV.toLowerCase(Locale.ROOT))) {
			// Any of the three markers maps to the same id.
			return DEVICE_ID_NOOK;
		}
		// Any model matching no marker falls through here.
		return DEVICE_ID_GENERIC;
	}
    
    /*
     * Interstitial Ad
     */
    public static void showInterstitial() {
    	GOGOFarming.mainGameActivity.showInterstitial();
    }
    
	/*
	 * AdColony Video
	 */
    public static int playAdColonyVideo() {
    	// Passes the activity's integer result back unchanged.
    	return GOGOFarming.mainGameActivity.playAdColonyVideo();
    } 
    
    public static int getCurrencyAmount() {
    	return GOGOFarming.mainGameActivity.getCurrencyAmount();
    }
    
    public static void resetCurrencyAmount() {
    	GOGOFarming.mainGameActivity.resetCurrencyAmount();
    }
}
