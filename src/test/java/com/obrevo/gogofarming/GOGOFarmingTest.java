/*
 * Drives the GOGOFarming activity under Robolectric and checks, through the log lines each ad
 * class writes, which ad networks it loads, shows, pauses and tears down. Each test launches the
 * activity from the package's launch intent, then calls logs(), which drains the main looper so
 * posted ad callbacks run and returns the filtered lines. The static fill flags decide whether
 * each ad network reports an ad. They are shared by every test, so resetFills clears them after
 * each one, and logs() empties the log buffer on each read.
 */
package com.obrevo.gogofarming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSFullscreenAd;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.millennialmedia.android.MMAdView;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.cocos2dx.lib.JNIHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GOGOFarmingTest {

	@Before
	public void printLog() {
		// Echoes captured log lines to standard output; ShadowLog still keeps them for logs() to
		// read.
		ShadowLog.stream = System.out;
	}

	@After
	public void resetFills() {
		// The fill flags are static, so a value set in one test would leak into the next without
		// this reset.
		MoPubInterstitial.fill = false;
		MMAdView.fill = false;
		GSFullscreenAd.fill = false;
		AdColonyVideoAd.fill = false;
	}

	/** Starts the app as the launcher does, from the manifest's launch intent. */
	static ActivityController<GOGOFarming> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obrevo.gogofarming");
		// Fails at once if the manifest's launcher entry no longer names GOGOFarming.
		assertEquals(GOGOFarming.class.getName(), intent.getComponent().getClassName());
		// setup() carries the activity through create, start and resume, so any ad set-up done at
		// start has run on return.
		return Robolectric.buildActivity(GOGOFarming.class, intent).setup();
	}

	/** The ad networks' log lines since the last call, as "tag message". */
	static List<String> logs() {
		// Load and fetch callbacks are posted to the main looper, so their log lines exist only
		// after it idles.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.matches("MoPub|MMedia|Greystripe|AdColony")) {
				lines.add(item.tag + " " + item.msg);
			}
		}
		// Clearing makes each call return only lines logged since the previous one; tests call
		// logs() once just to discard start-up lines.
		ShadowLog.clear();
		return lines;
	}

	@Test
	public void start() {
		GOGOFarming activity = launch().get();

		assertSame(activity, GOGOFarming.mainGameActivity);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the last child added to the content frame.
		View banner = content.getChildAt(content.getChildCount() - 1);
		assertTrue(banner instanceof MoPubView);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		List<String> logs = logs();
		assertTrue(logs.contains("MoPub load banner YOUR_MOPUB_GOOGLE_BANNER_AD_ID"));
		assertTrue(logs.contains("AdColony configure YOUR_ADCOLONY_GOOGLE_APP_ID "
				+ "[YOUR_ADCOLONY_GOOGLE_FULL_ZONE_ID, YOUR_ADCOLONY_GOOGLE_FREE_ZONE_ID]"));
		// With every fill flag false at launch, the default-zone AdColony video is expected at
		// start.
		assertTrue(logs.contains("AdColony show video default zone"));
	}

	@Test
	public void kindleGetsKindleIds() {
		// Only the model changes here, yet every network is expected to switch to its Kindle ids.
		ShadowBuild.setModel("Kindle Fire");
		MoPubInterstitial.fill = true;
		launch();

		List<String> logs = logs();
		assertTrue(logs.contains("MoPub load banner YOUR_MOPUB_KINDLE_BANNER_AD_ID"));
		assertTrue(logs.contains("MoPub load interstitial YOUR_MOPUB_KINDLE_INTERSTITIAL_AD_ID"));
		assertTrue(logs.contains("MMedia fetch YOUR_MMEDIA_KINDLE_INTERSTITIAL_AD_ID"));
		assertTrue(logs.contains("Greystripe fetch YOUR_GREYSTRIPE_KINDLE_AD_ID"));
		assertTrue(logs.contains("AdColony configure YOUR_ADCOLONY_KINDLE_APP_ID "
				+ "[YOUR_ADCOLONY_KINDLE_FULL_ZONE_ID, YOUR_ADCOLONY_KINDLE_FREE_ZONE_ID]"));
	}

	@Test
	public void deviceModel() {
		// The names mix cases, such as "kindle" and "bnrv200", and each must still map to its
		// device id.
		ShadowBuild.setModel("KFTT kindle");
		assertEquals(JNIHelper.DEVICE_ID_KINDLE, JNIHelper.getDeviceModel());
		for (String nook : new String[] { "NOOK Color", "BNTV250", "bnrv200" }) {
			ShadowBuild.setModel(nook);
			assertEquals(JNIHelper.DEVICE_ID_NOOK, JNIHelper.getDeviceModel());
		}
		ShadowBuild.setModel("Pixel 8");
		assertEquals(JNIHelper.DEVICE_ID_GENERIC, JNIHelper.getDeviceModel());
	}

	@Test
	public void showInterstitialTakesFirstReadyNetwork() {
		// Set before launch so the Millennial fetch made at start reports a cached ad.
		MMAdView.fill = true; // cached at start
		launch();
		logs();

		MoPubInterstitial.fill = true;
		// MoPub is tried first; when it is ready, a load and then a show of its interstitial are
		// expected.
		JNIHelper.showInterstitial();
		assertEquals(List.of("MoPub load interstitial YOUR_MOPUB_GOOGLE_INTERSTITIAL_AD_ID",
				"MoPub show interstitial YOUR_MOPUB_GOOGLE_INTERSTITIAL_AD_ID"), logs());

		MoPubInterstitial.fill = false;
		// Millennial comes next. It displays its cached ad and fetches again, and with fill now
		// false that fetch fails, so it is not ready on the following call.
		MMAdView.fill = false; // the next fetch fails
		JNIHelper.showInterstitial();
		assertEquals(List.of("MMedia display YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID",
				"MMedia fetch YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID"), logs());

		// Greystripe comes third: display, then a fresh fetch.
		GSFullscreenAd.fill = true;
		JNIHelper.showInterstitial();
		assertEquals(List.of("Greystripe display YOUR_GREYSTRIPE_GOOGLE_AD_ID",
				"Greystripe fetch YOUR_GREYSTRIPE_GOOGLE_AD_ID"), logs());

		GSFullscreenAd.fill = false;
		// With no network ready, only the AdColony default-zone video is expected.
		JNIHelper.showInterstitial();
		assertEquals(List.of("AdColony show video default zone"), logs());
	}

	@Test
	public void moPubFailureShowsMillennialOnceCached() {
		GOGOFarming activity = launch().get();
		logs();

		// Calls the failure callback directly; Millennial has nothing cached, so only a fetch is
		// expected.
		activity.OnInterstitialFailed();
		assertEquals(List.of("MMedia fetch YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID"), logs());

		MMAdView.fill = true;
		// With fill set, the fetch's posted caching callback reports success, and display is
		// expected only after that fetch.
		activity.OnInterstitialFailed();
		assertEquals(List.of("MMedia fetch YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID",
				"MMedia display YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID"), logs());
	}

	@Test
	public void playAdColonyVideo() {
		GOGOFarming activity = launch().get();
		logs();

		// The value returned follows AdColonyVideoAd.fill: 5 while showV4VC returns false, 1 once
		// it returns true.
		assertEquals(5, activity.playAdColonyVideo());
		AdColonyVideoAd.fill = true;
		assertEquals(1, activity.playAdColonyVideo());
		logs();
		// The JNIHelper entry point gives the same result and uses the free zone id.
		assertEquals(1, JNIHelper.playAdColonyVideo());
		assertEquals(List.of("AdColony show V4VC video YOUR_ADCOLONY_GOOGLE_FREE_ZONE_ID"), logs());
	}

	@Test
	public void v4vcRewardAddsUpUntilReset() {
		GOGOFarming activity = launch().get();

		// Successful rewards add up, so 10 then 5 gives 15.
		activity.onAdColonyV4VCReward(true, "gems", 10);
		activity.onAdColonyV4VCReward(true, "gems", 5);
		assertEquals(15, JNIHelper.getCurrencyAmount());
		assertEquals("gems", activity.getCurrencyName());
		// A failed reward must leave the total at 15.
		activity.onAdColonyV4VCReward(false, "coins", 7);
		assertEquals(15, JNIHelper.getCurrencyAmount());
		JNIHelper.resetCurrencyAmount();
		assertEquals(0, JNIHelper.getCurrencyAmount());
	}

	@Test
	public void lifecycleReachesAds() {
		ActivityController<GOGOFarming> controller = launch();
		logs();

		// Each lifecycle step is expected to reach AdColony as exactly one line.
		controller.pause();
		assertEquals(List.of("AdColony pause"), logs());
		controller.resume();
		assertEquals(List.of("AdColony resume"), logs());
		// Both MoPub objects are expected to be destroyed by the end of this teardown.
		controller.pause().stop().destroy();
		List<String> logs = logs();
		assertTrue(logs.contains("MoPub destroy banner YOUR_MOPUB_GOOGLE_BANNER_AD_ID"));
		assertTrue(logs.contains("MoPub destroy interstitial YOUR_MOPUB_GOOGLE_INTERSTITIAL_AD_ID"));
	}
}
