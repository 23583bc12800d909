/*
 * The context is ignored and no ad is fetched or displayed. Each call only logs its own name under
 * one tag, so the log keeps the calls in order.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's ads, which is not served: each call writes a log line that names
 * it, so a run shows which ads the app asked for.
 */
public class StartAppAd {
	/**
	 * The tests filter on this tag, so if it changed they would see no calls.
	 */
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	  Log.i(TAG, "showSplash");
	}

	public void showAd() {
	  Log.i(TAG, "showAd");
	}

	public void loadAd() {
	  Log.i(TAG, "loadAd");
	}
}
