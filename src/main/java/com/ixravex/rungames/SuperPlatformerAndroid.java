/*
 * Embeds the game's view in a full-screen layout and runs its ads, showing a StartApp ad for the
 * screen and event ids the game reports through the tracker methods. Each id is handed to a
 * Handler whose message handler hides the banner for id 3 and, for ids 1, 2, 3, 101, 102 and 103,
 * shows the current ad and loads the next. When the banner id resource is not empty, onCreate adds
 * an empty container at the top of the screen and starts a task whose onPostExecute builds the
 * AdMob banner. The banner listener then puts the AdView into that container once an ad arrives.
 * The interstitial flow shares the stillLoading flag with its listener, so only one load runs
 * until one is shown or fails.
 */
package com.ixravex.rungames;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.cbmg.temple.traingame2.SuperPlatformer;
import com.cbmg.temple.traingame2.tracker.GameTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker {
	private RelativeLayout mainLayout;
	private RelativeLayout.LayoutParams adParams;
	// for Admob banner
	private ViewGroup bannerView;
	private AdView adView;
	// for Admob interstitial
	private InterstitialAd interstitial;
	/**
	 * True from the start of an interstitial load until it is shown or fails, so repeated
	 * initInterstitial calls start no second task.
	 */
	private boolean stillLoading;
	private StartAppAd startAppAd = new StartAppAd(this);
	// handler for trackers
	private Handler handler = new TrackerHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // Window features must be requested before setContentView, so these calls come first.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

	  // The SDK is set up before the splash is shown and before any showAd call from the handler.
	  StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
	  StartAppAd.showSplash(this, savedInstanceState);

	  mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
	  setContentView(mainLayout);
	  // The game gets this activity as its tracker, which is how trackScreen and trackEvent get
	  // called.
	  View game = initializeForView(new SuperPlatformer(this));
	  mainLayout.addView(game);
	  adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
	    RelativeLayout.LayoutParams.WRAP_CONTENT);
	  // Pins the banner container to the top center, over the game view added just before.
	  adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	  adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	  bannerView = new LinearLayout(this);

	  String bannerID = getString(R.string.admob_banner_id);
	  if (!bannerID.equals("")) {
	    AdmobBannerTask loadBanner = new AdmobBannerTask();
	    loadBanner.execute();
	    // The container goes on screen at once while still empty; the AdView is put into it only
	    // in the banner listener.
	    showBanner();
	  }
	}

	private void showBanner() {
	  Gdx.app.log("SuperPlatformerAndroid", "show banner");
	  // A view can have only one parent, so the container is added only while detached; a second
	  // call does nothing.
	  if (bannerView.getParent() == null) {
	    mainLayout.addView(bannerView, adParams);
	  }
	}

	private void hideBanner() {
	  Gdx.app.log("SuperPlatformerAndroid", "hide banner");
	  if (bannerView.getParent() != null) {
	    mainLayout.removeView(bannerView);
	  }
	}

	private void showInterstitials() {
	  if (interstitial != null) {
	    Gdx.app.log("SuperPlatformerAndroid", "showInterstitials");

	    if (interstitial.isLoaded()) {
	      interstitial.show();
	      stillLoading = false;
	    } else {
	      Gdx.app.log("SuperPlatformerAndroid", "showInterstitials not loaded yet");
	    }
	  }
	}

	private void initInterstitial() {
	  if (!stillLoading) {
	    AdmobInterstitialsTask loadInterstitial = new AdmobInterstitialsTask();
	    loadInterstitial.execute();

	    stillLoading = true;
	  }

	}

	@Override
	public void trackScreen(int stringId) {
	  Gdx.app.log("SuperPlatformerAndroid", "trackScreen, id=" + stringId);
	  // The id becomes the message's what value. TrackerHandler acts only on 1, 2, 3, 101, 102
	  // and 103 and ignores any other id. The Handler belongs to the thread that built the
	  // activity, so the ad calls run there even when tracking comes from the game thread.
	  handler.sendEmptyMessage(stringId);
	}

	@Override
	public void trackEvent(int stringId) {
	  Gdx.app.log("SuperPlatformerAndroid", "trackEvent, id=" + stringId);
	  handler.sendEmptyMessage(stringId);
	}

	// shows a StartApp ad for the tracked screen and event ids
	private final class TrackerHandler extends Handler {
	  @Override
	  public void handleMessage(Message msg) {
	    // Each handled id shows the current StartApp ad and then loads the next one, so the
	    // following id has an ad ready.
	    if (msg.what == 1) {
	      startAppAd.showAd();
	      startAppAd.loadAd();
	    } else if (msg.what == 2) {
	      startAppAd.showAd();
	      startAppAd.loadAd();
	    } else if (msg.what == 3) {
	      // Id 3 also takes the banner container off screen; nothing here puts it back.
	      hideBanner();

	      startAppAd.showAd();
	      startAppAd.loadAd();
	    } else if (msg.what == 102) {
	      startAppAd.showAd();
	      startAppAd.loadAd();
	    } else if (msg.what == 101) {
	      startAppAd.showAd();
	      startAppAd.loadAd();
	    } else if (msg.what == 103) {
	      startAppAd.showAd();
	      startAppAd.loadAd();
	    }
	  }
	}

	private class AdmobBannerTask extends AsyncTask<Void, Void, AdView> {

	  @Override
	  protected AdView doInBackground(Void... params) {
	    Gdx.app.log("SuperPlatformerAndroid", "inside asynctask , loadAdmobBanner");
	    // The ad is a view, so it is created in onPostExecute, on the UI thread.
	    return null;
	  }

	  @Override
	  protected void onPostExecute(AdView result) {
	    // Create an ad.
	    adView = new AdView(SuperPlatformerAndroid.this);

	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId(getString(R.string.admob_banner_id));

	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(
	      AdRequest.DEVICE_ID_EMULATOR).build();

	    // The listener is set before loadAd so the first onAdLoaded reaches bannerListener.
	    adView.setAdListener(bannerListener);
	    adView.loadAd(adRequest);
	  }

	}

	private class AdmobInterstitialsTask extends AsyncTask<Void, Void, AdRequest> {

	  @Override
	  protected AdRequest doInBackground(Void... params) {
	    AdRequest adRequest;

	    String interstitialID = getString(R.string.admob_interstitials_id);
	    if (interstitialID.equals("")) {
	      // do nothing
	      adRequest = null;
	    } else {
	      Gdx.app.log("SuperPlatformerAndroid", "initInterstitial");
	      // Create the interstitial.
	      interstitial = new InterstitialAd(SuperPlatformerAndroid.this);
	      interstitial.setAdUnitId(getString(R.string.admob_interstitials_id));

	      // Create ad request.
	      adRequest = new AdRequest.Builder().build();

	    }

	    return adRequest;
	  }

	  @Override
	  protected void onPostExecute(AdRequest result) {
	    // A null request means the interstitial id was empty, so no InterstitialAd was created and
	    // nothing is loaded.
	    if (result != null) {
	      interstitial.loadAd(result);
	      interstitial.setAdListener(adListener);
	    }
	  }

	}

	private AdListener bannerListener = new AdListener() {

	  @Override
	  public void onAdLoaded() {
	    Gdx.app.log("SuperPlatformerAndroid", "banner loaded");
	    // This local adParams hides the field; it only centers the AdView inside the container.
	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
	      RelativeLayout.LayoutParams.WRAP_CONTENT,
	      RelativeLayout.LayoutParams.WRAP_CONTENT);
	    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

	    // onAdLoaded can run again for a later ad, and this check keeps the AdView from being
	    // added a second time.
	    if (adView.getParent() == null) {
	      bannerView.addView(adView, adParams);
	    }

	    super.onAdLoaded();
	  }

	};
	
	@Override
	protected void onDestroy() {
	  // adView stays null when the banner id is empty or the banner task has not yet reached
	  // onPostExecute.
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}

	private AdListener adListener = new AdListener() {

	  @Override
	  public void onAdFailedToLoad(int errorCode) {
	    Gdx.app.log("SuperPlatformerAndroid", "onAdFailedToLoad, code = " + errorCode);
	    // Clearing the flag after a failure lets the next initInterstitial call try a new load.
	    stillLoading = false;
	  }

	  @Override
	  public void onAdLoaded() {
	    Gdx.app.log("SuperPlatformerAndroid", "onAdLoaded");
	  }

	};

}
