/*
 * Unlike the SDK's AdView, which is a ViewGroup that fetches ads over the network, this is a plain
 * View whose only state is its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view, which is not served: a grey box of the ad's size, whose
 * loadAd tells its listener at once that the ad has loaded. Like the SDK's, it is built on the main
 * thread alone.
 */
public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
	  super(context);
	  if (Looper.myLooper() != Looper.getMainLooper()) {
	    throw new IllegalStateException("AdView is built on the main thread only");
	  }
	  setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize size) {
	  setMinimumWidth(size.width);
	  setMinimumHeight(size.height);
	}

	/**
	 * The unit id is ignored here, while the SDK needs it set before loadAd to know which ads to
	 * serve.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	  this.listener = listener;
	}

	/**
	 * Calls onAdLoaded synchronously inside loadAd and ignores the request, whereas the SDK loads
	 * in the background and reports later.
	 */
	public void loadAd(AdRequest request) {
	  if (listener != null) {
	    listener.onAdLoaded();
	  }
	}

	public void destroy() {
	}
}
