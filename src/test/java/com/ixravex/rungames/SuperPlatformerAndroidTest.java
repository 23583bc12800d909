/*
 * Robolectric tests that launch the activity and check its layout and ad calls, which they learn
 * from the StartAppAd log lines. launch runs before each test and drains the main looper, and each
 * test then calls the activity's tracker methods and drains the looper again to see the effects.
 */
package com.ixravex.rungames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private SuperPlatformerAndroid activity;
	private ViewGroup mainLayout;

	@Before
	public void launch() {
	  // The banner task's background part runs at once on a worker thread; its result waits on the
	  // main looper.
	  ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	  activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
	  // Idling runs the posted banner result and anything else queued during setup, so the layout
	  // is complete before a test inspects it.
	  shadowOf(Looper.getMainLooper()).idle();
	  mainLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchShowsTheSplashThenTheGameUnderTheBanner() {
	  // Launch asks for the splash only, with no ad shown or loaded yet.
	  assertEquals(List.of("showSplash"), startAppCalls());
	  assertTrue(mainLayout instanceof RelativeLayout);
	  assertEquals(2, mainLayout.getChildCount());
	  // Child 0 is libGDX's game view, and child 1 is the container that holds the AdView.
	  assertSame(((AndroidGraphics) activity.getGraphics()).getView(), mainLayout.getChildAt(0));
	  assertTrue(((ViewGroup) mainLayout.getChildAt(1)).getChildAt(0) instanceof AdView);

	  // Once screen id 3 is handled on the UI thread, one of the two children is gone.
	  activity.trackScreen(3);
	  shadowOf(Looper.getMainLooper()).idle();
	  assertEquals(1, mainLayout.getChildCount());
	}

	@Test
	public void adIdsShowAnAdThenLoadTheNextOnTheUiThread() {
	  // Ids 1 to 3 and 101 to 103 each give showAd then loadAd, whether reported as a screen or an
	  // event, while 4 and 100 give none.
	  for (int id : new int[] {1, 2, 3, 101, 102, 103}) {
	    assertEquals(List.of("showAd", "loadAd"), startAppCallsAfter(() -> activity.trackScreen(id)));
	    assertEquals(List.of("showAd", "loadAd"), startAppCallsAfter(() -> activity.trackEvent(id)));
	  }
	  assertEquals(List.of(), startAppCallsAfter(() -> activity.trackScreen(4)));
	  assertEquals(List.of(), startAppCallsAfter(() -> activity.trackEvent(100)));
	}

	/**
	 * Clears the log, makes the call, checks that nothing was logged before the looper runs, then
	 * idles it and returns the messages in order.
	 */
	private static List<String> startAppCallsAfter(Runnable track) {
	  ShadowLog.clear();
	  track.run();
	  // Nothing is asked for until the UI thread handles the message.
	  assertEquals(List.of(), startAppCalls());
	  shadowOf(Looper.getMainLooper()).idle();
	  return startAppCalls();
	}

	private static List<String> startAppCalls() {
	  // Only this tag is read, so the SDK's init line never shows up here.
	  return ShadowLog.getLogsForTag("StartAppAd").stream().map(log -> log.msg)
	    .collect(Collectors.toList());
	}
}
