/*
 * loadAd sets the ready flag at once and show clears it, whereas the SDK calls its listener and
 * displays a full-screen ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK's interstitial, which is not served: an ad counts as loaded once it is
 * asked for, and showing it uses it up.
 */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	  loaded = true;
	}

	public boolean isLoaded() {
	  return loaded;
	}

	public void show() {
	  loaded = false;
	}
}
