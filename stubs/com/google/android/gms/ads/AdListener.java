/*
 * Both callbacks do nothing unless a subclass overrides them, as in the SDK.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener, which is not served: it is told when an ad has loaded
 * or failed to load.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
