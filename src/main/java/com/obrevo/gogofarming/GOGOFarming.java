package com.obrevo.gogofarming;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSFullscreenAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.millennialmedia.android.BasicMMAdListener;
import com.millennialmedia.android.MMAdView;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.JNIHelper;

/**
 * Activity that sets up the MoPub, Millennial Media, Greystripe and AdColony ads over the
 * Cocos2d-x view and exposes AdColony results to native code through mainGameActivity.
 */
public class GOGOFarming extends Cocos2dxActivity implements
		MoPubInterstitial.MoPubInterstitialListener, AdColonyV4VCListener {
	static {
		// Loads the native game library when the class is loaded, before onCreate runs, so its
		// native methods are bound first.
		System.loadLibrary("gogofarming");
	}

	private MoPubView mMoPubBanner; // MoPub banner ad
	private MoPubInterstitial mMoPubInterstitial; // MoPub interstitial ad

	private MMAdView mMMInterstitial; // Millennial Media interstitial ad
	private boolean mMMInterstitialIsReady;
	private GSFullscreenAd mGSInterstitial; // Greystripe Interstitial ad

	// Ad Unit IDs
	private String mMoPubBannerID;
	private String mMoPubInterstitialID;
	private String mMMInterstitialID;
	private String mAdColonyAppID; // AdColony Zone IDs
	private String mAdColonyFullZoneID;
	private String mAdColonyFreeZoneID;
	private String mGSAdID; // Greystripe AdID

	// Ad Unit IDs for Kindle and Google devices
	private final String MOPUB_KINDLE_BANNER_AD_ID = "YOUR_MOPUB_KINDLE_BANNER_AD_ID";
	private final String MOPUB_KINDLE_INTERSTITIAL_AD_ID = "YOUR_MOPUB_KINDLE_INTERSTITIAL_AD_ID";
	private final String MOPUB_GOOGLE_BANNER_AD_ID = "YOUR_MOPUB_GOOGLE_BANNER_AD_ID";
	private final String MOPUB_GOOGLE_INTERSTITIAL_AD_ID = "YOUR_MOPUB_GOOGLE_INTERSTITIAL_AD_ID";
	private final String MMEDIA_KINDLE_INTERSTITIAL_AD_ID = "YOUR_MMEDIA_KINDLE_INTERSTITIAL_AD_ID";
	private final String MMEDIA_GOOGLE_INTERSTITIAL_AD_ID = "YOUR_MMEDIA_GOOGLE_INTERSTITIAL_AD_ID";
	private final String ADCOLONY_KINDLE_APP_ID = "YOUR_ADCOLONY_KINDLE_APP_ID";
	private final String ADCOLONY_KINDLE_FULL_ZONE_ID = "YOUR_ADCOLONY_KINDLE_FULL_ZONE_ID";
	private final String ADCOLONY_KINDLE_FREE_ZONE_ID = "YOUR_ADCOLONY_KINDLE_FREE_ZONE_ID";
	private final String ADCOLONY_GOOGLE_APP_ID = "YOUR_ADCOLONY_GOOGLE_APP_ID"; // AdColony
																				// codes
	private final String ADCOLONY_GOOGLE_FULL_ZONE_ID = "YOUR_ADCOLONY_GOOGLE_FULL_ZONE_ID";
	private final String ADCOLONY_GOOGLE_FREE_ZONE_ID = "YOUR_ADCOLONY_GOOGLE_FREE_ZONE_ID";
	private final int ADCOLONY_DID_PLAY = 1;
	private final int ADCOLONY_DID_NOT_PLAY = 5;
	private String mAdColonyCurrencyName = "coins";
	private int mAdColonyCurrencyAmount = 0;
	private final String GREYSTRIPE_KINDLE_AD_ID = "YOUR_GREYSTRIPE_KINDLE_AD_ID";
	private final String GREYSTRIPE_GOOGLE_AD_ID = "YOUR_GREYSTRIPE_GOOGLE_AD_ID";

	/**
	 * Static handle for native code; it holds the latest created activity and is not cleared in
	 * onDestroy.
	 */
	public static GOGOFarming mainGameActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before anything else so native calls made during start-up already reach this
		// instance.
		mainGameActivity = this;

		// Set Ad IDs.
		// 0 - Kindle Fire device
		// 1 - Android device
		if (JNIHelper.getDeviceModel() == JNIHelper.DEVICE_ID_KINDLE) {
			mMoPubBannerID = MOPUB_KINDLE_BANNER_AD_ID;
			mMoPubInterstitialID = MOPUB_KINDLE_INTERSTITIAL_AD_ID;
			mMMInterstitialID = MMEDIA_KINDLE_INTERSTITIAL_AD_ID;
			mAdColonyAppID = ADCOLONY_KINDLE_APP_ID;
			mAdColonyFullZoneID = ADCOLONY_KINDLE_FULL_ZONE_ID;
			mAdColonyFreeZoneID = ADCOLONY_KINDLE_FREE_ZONE_ID;
			mGSAdID = GREYSTRIPE_KINDLE_AD_ID;
		} else {
			mMoPubBannerID = MOPUB_GOOGLE_BANNER_AD_ID;
			mMoPubInterstitialID = MOPUB_GOOGLE_INTERSTITIAL_AD_ID;
			mMMInterstitialID = MMEDIA_GOOGLE_INTERSTITIAL_AD_ID;
			mAdColonyAppID = ADCOLONY_GOOGLE_APP_ID;
			mAdColonyFullZoneID = ADCOLONY_GOOGLE_FULL_ZONE_ID;
			mAdColonyFreeZoneID = ADCOLONY_GOOGLE_FREE_ZONE_ID;
			mGSAdID = GREYSTRIPE_GOOGLE_AD_ID;
		}

		// The ad views are created on the UI thread, so they may still be null after this call
		// returns.
		getMainCocosActivity().runOnUiThread(new Runnable() {
			public void run() {
				initializeMoPub();
				initializeMMedia(); // Millennial Media
				initializeAdColony();
				initializeGreystripe();
			}

			private void initializeMoPub() {
				// Create an ad view. Set its ad unit ID and properly size it.
				mMoPubBanner = new MoPubView(getMainCocosActivity());
				mMoPubBanner.setAdUnitId(mMoPubBannerID);
				mMoPubBanner.loadAd();

				// Add the ad to the base view, centered at the bottom of the
				// screen.
				FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM | Gravity.CENTER);
				getMainCocosActivity().addContentView(mMoPubBanner, adsParams);

				// Create the interstitial ad to be displayed.
				mMoPubInterstitial = new MoPubInterstitial(
						getMainCocosActivity(), mMoPubInterstitialID);
			}

			// The listener is attached after fetch(), so a cache that completes in between would
			// not set mMMInterstitialIsReady.
			private void initializeMMedia() {
				// Create new instance of the MMAdView with the supplied ad unit
				// ID.
				mMMInterstitial = new MMAdView(getMainCocosActivity(),
						mMMInterstitialID,
						"MMFullScreenAdTransition", true, null);

				// Afterwards, fetch the ad. Once it is cached it is marked as
				// ready to be shown.
				mMMInterstitial.fetch();

				// Set an MMAdListener to handle the MMAdCachingCompleted
				// callback.
				mMMInterstitial.setListener(new BasicMMAdListener() {
					// To execute when an ad finishes caching
					@Override
					public void MMAdCachingCompleted(MMAdView adview,
							boolean success) {
						// Holds only the result of the latest caching; a failed fetch leaves this
						// false and the MMedia branch is skipped.
						mMMInterstitialIsReady = success;
					}
				});
			}

			private void initializeAdColony() {
				// AdColony banner should go here, if needed.
			}

			private void initializeGreystripe() {
				mGSInterstitial = new GSFullscreenAd(getMainCocosActivity(),
						mGSAdID);
				mGSInterstitial.fetch();
				
				Log.d("Greystripe", "Created Fullscreen GS ad");
			}
		});

		// We must invoke the configure method before attempting to play ads
		AdColony.configure(getMainCocosActivity(), "1.0", // Version reported to
															// ADC Servers.
				mAdColonyAppID, mAdColonyFullZoneID, mAdColonyFreeZoneID); // Set
																			// up
																			// zones

		showInterstitial();
	}

	// Shows the first interstitial network that is ready, falling back to
	// an AdColony video
	public void showInterstitial() {
		// This runs at the end of onCreate, possibly before the UI-thread block has created
		// mMoPubInterstitial or mGSInterstitial, which would throw a NullPointerException.
		if (mMoPubInterstitial.isReady()) {
			mMoPubInterstitial.setListener(this);
			// load() leads to OnInterstitialLoaded, which then shows the ad or falls back to the
			// chain again.
			mMoPubInterstitial.load();
		} else if (mMMInterstitialIsReady) {
			// If the ad is ready, display it
			mMMInterstitial.display();
			mMMInterstitialIsReady = false;
			// Once the ad has been displayed, set another call to ad.fetch to
			// fetch the next ad. This way,
			// the next ad will be ready by the time the user triggers the next
			// interstitial moment.
			mMMInterstitial.fetch();
		} else if (mGSInterstitial.isAdReady()) {
			// Fetching straight after display keeps one Greystripe ad cached for the next call.
			mGSInterstitial.display();
			mGSInterstitial.fetch();
		} else {
			AdColonyVideoAd ad = new AdColonyVideoAd();
			ad.show(null);
		}
	}

	// Cocos2d-x version of AdColony's v4vc method
	public int playAdColonyVideo() {
		// Uses the free zone; the result maps to 1 when the video plays and 5 when it does not.
		boolean didLoad = new AdColonyVideoAd(mAdColonyFreeZoneID)
				.showV4VC(this, false);

		if (didLoad) {
			return ADCOLONY_DID_PLAY;
		} else {
			return ADCOLONY_DID_NOT_PLAY;
		}
	}

	// Called by AdColony when a V4VC video ends; the amount adds up until resetCurrencyAmount.
	@Override
	public void onAdColonyV4VCReward(boolean success, String currencyName, int amount) {
		if (success) {
			mAdColonyCurrencyName = currencyName;
			mAdColonyCurrencyAmount += amount;
		}
	}

	public String getCurrencyName() {
		return mAdColonyCurrencyName;
	}

	public int getCurrencyAmount() {
		return mAdColonyCurrencyAmount;
	}

	public void resetCurrencyAmount() {
		mAdColonyCurrencyAmount = 0;
	}

	@Override
	public void OnInterstitialLoaded() {
		// If the ad is not ready, showInterstitial is called again, which can call load() again
		// and repeat while it stays not ready.
		if (mMoPubInterstitial.isReady()) {
			mMoPubInterstitial.show();
		} else {
			showInterstitial();
		}
	}

	@Override
	public void OnInterstitialFailed() {
		// MoPub failure falls back to Millennial Media: this listener replaces the one set up at
		// start, so later caching no longer sets mMMInterstitialIsReady and shows the ad as soon
		// as it is cached.
		mMMInterstitial.fetch();
		mMMInterstitial.setListener(new BasicMMAdListener() {
			@Override
			public void MMAdCachingCompleted(MMAdView adview, boolean success) {
				if (success) {
					adview.display();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cleanup is posted to the UI thread and may run after super.onDestroy() has returned.
		getMainCocosActivity().runOnUiThread(new Runnable() {
			public void run() {
				mMoPubBanner.destroy();
				mMoPubInterstitial.destroy();
				mMMInterstitial.destroyDrawingCache();
			}
		});

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		getMainCocosActivity().runOnUiThread(new Runnable() {
			public void run() {
				// Posted rather than run directly, so AdColony may pause after super.onPause().
				AdColony.pause();
			}
		});
		super.onPause();
	}

	@Override
	protected void onResume() {
		// super.onResume() runs first so the activity is resumed before AdColony resumes.
		super.onResume();
		getMainCocosActivity().runOnUiThread(new Runnable() {
			public void run() {
				AdColony.resume(getMainCocosActivity());
			}
		});
	}

}
