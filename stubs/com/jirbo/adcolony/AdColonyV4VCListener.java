package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's videos-for-virtual-currency listener, called when a V4VC
 * video ends.
 */
public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(boolean success, String currencyName, int amount);
}
