package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the AdColony SDK's set-up and lifecycle calls. No ad network is reached: it only
 * logs its calls.
 */
public class AdColony {

	public static void configure(Activity activity, String version, String appId,
			String... zoneIds) {
		Log.d("AdColony", "configure " + appId + " " + Arrays.toString(zoneIds));
	}

	public static void pause() {
		Log.d("AdColony", "pause");
	}

	public static void resume(Activity activity) {
		Log.d("AdColony", "resume");
	}
}
