package com.greystripe.sdk;

/**
 * Stand-in for the Greystripe SDK's ad type, handed to GSAdListener callbacks.
 */
public interface GSAd {
}
