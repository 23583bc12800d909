/*
 * init ignores its ids and flag and starts nothing, and its log line uses a tag the tests don't
 * read.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK, which is not served: init writes a log line and nothing more.
 */
public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	  Log.i("StartAppSDK", "init");
	}
}
