/*
 * Checks that the Greystripe banner custom event reports to the MoPub listener it is given. A
 * filled fetch yields loaded, then its view, then a click when a clickthrough is forwarded; an
 * empty fetch yields only failed. GSMobileBannerAdView answers refresh on the main looper, so
 * load() idles the looper before returning. The static fill flag is reset after each test.
 */
package com.obrevo.gogofarming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.greystripe.sdk.GSMobileBannerAdView;
import com.mopub.mobileads.CustomEventBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GSMPCustomEventBannerTest {
	/**
	 * Records listener calls in order, so tests can check both which events fire and their
	 * sequence.
	 */
	private final List<String> mEvents = new ArrayList<String>();

	/** Does MoPub's part: loads the custom event with its own listener. */
	private GSMPCustomEventBanner load() {
		GSMPCustomEventBanner banner = new GSMPCustomEventBanner();
		banner.loadAd(RuntimeEnvironment.getApplication(), new CustomEventBanner.Listener() {
			public void onAdLoaded() {
				mEvents.add("loaded");
			}

			public void onAdFailed() {
				mEvents.add("failed");
			}

			public void onClick() {
				mEvents.add("click");
			}

			public void setAdContentView(View view) {
				mEvents.add("view " + view.getClass().getSimpleName());
			}
		}, Collections.<String, Object> emptyMap());
		// Idling the looper runs the posted fetch result before the events are asserted.
		shadowOf(Looper.getMainLooper()).idle();
		return banner;
	}

	@After
	public void resetFill() {
		GSMobileBannerAdView.fill = false;
	}

	@Test
	public void fetchedBannerIsHandedToMoPub() {
		GSMobileBannerAdView.fill = true;
		// The null ad still has to come through as a click event.
		load().onAdClickthrough(null);
		assertEquals(List.of("loaded", "view GSMobileBannerAdView", "click"), mEvents);
	}

	@Test
	public void failedFetchReportsFailure() {
		load();
		assertEquals(List.of("failed"), mEvents);
	}
}
