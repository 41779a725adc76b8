/*
 * Shows an app-open ad each time the app as a whole comes to the foreground. The ad comes either
 * from the GreedyGame app-open SDK or from an AdMob AppOpenAd loaded directly, chosen by the
 * static flags in AppOpen_Ids, with GreedyGame taking precedence when both are set. The
 * constructor registers for activity callbacks, which keep currentActivity current, and for
 * process lifecycle events, whose ON_START calls onStart. It also starts the first load for
 * whichever source is chosen.
 */
package com.RenleTec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenContentCallback;
import ads.AppOpenListener;
import ads.AppOpen_Ids;
import ads.TimeUtils;

import appopen.AppOpenAds;
import appopen.Orientation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.sdkx.core.s_2;

import listeners.AppOpenAdsListener;

import logging.Logger;

import mediation.AdState;
import mediation.AdmobAppOpenAdapter;
import mediation.AdmobFullScreenCallback;
import mediation.AppOpenAdHelper;

import observables.AdStateObservable;

import state.AppState;

import tags.LogTags;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  public final AppOpenApplication application;

  /**
   * Holds the last AdMob ad delivered to onAdLoaded and stays null until then; together with
   * loadTime it decides isAdAvailable.
   */
  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Set from TimeUtils.now() when appOpenAd is stored, and compared against hours at 3,600,000 per
   * hour, so it is read as milliseconds.
   */
  public long loadTime = 0;

  /**
   * The latest started or resumed activity; the direct AdMob show call uses it as the host.
   */
  public Activity currentActivity;

  public AppOpenManager(AppOpenApplication application) {
    this.application = application;
    application.registerActivityLifecycleCallbacks(this);

    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    // The GreedyGame load runs only if no app-open ad is already available. Orientation and
    // listener are assigned to fields c and b before a is called with the app-open id.
    if (AppOpen_Ids.key_load_GG_appopen) {
      if (!AppOpenAds.isAvailable()) {
        Orientation orientation = Orientation.PORTRAIT;

        GGAppOpenAdsImpl appOpenAds = (GGAppOpenAdsImpl) AppOpenAds.instance;
        appOpenAds.c = orientation;
        appOpenAds.b = new AppOpenListener(this);
        appOpenAds.a(AppOpen_Ids.key_id_GG_appopen);
      }
    } else if (AppOpen_Ids.load_admob_appopen) {
      loadAd();
    }
  }

  /**
   * Requests a portrait AdMob app-open ad unless a fresh one is already held. The result arrives
   * later in loadCallback, which stores the ad and stamps loadTime, and failures are only logged.
   */
  public final void loadAd() {
    if (isAdAvailable()) {
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
      @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("aj12", "onAdFailedToLoad: " + loadAdError);
      }

      @Override public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        appOpenAd = ad;
        loadTime = TimeUtils.now();
        Log.d("aj12", "onAdLoaded: ");
      }
    };
    AdRequest request = getAdRequest();
    AppOpenAd.load(application, AppOpen_Ids.admob_appopen, request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /**
   * Example: with numHours 4 the limit is 14,400,000 ms. An ad stamped 3 h 59 min ago passes,
   * while one stamped exactly 4 h ago fails because the comparison is strict.
   */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = TimeUtils.now() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /**
   * True only when an AdMob ad is held and was loaded under four hours ago; loadAd returns early
   * on true, and onStart shows only on true.
   */
  public boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  /**
   * Called on the process ON_START event, not once per activity; AppState.suppressAppOpen skips
   * all of it.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onStart() {
    if (AppState.suppressAppOpen) return;

    if (AppOpen_Ids.key_load_GG_appopen) {
      if (AppOpenAds.isAvailable()) {
        GGAppOpenAdsImpl appOpenAds = (GGAppOpenAdsImpl) AppOpenAds.instance;
        // Proceeds only while a is false. It then reads the controller's state for a loaded ad and
        // reports onAdShowFailed to the listener, if one is set, when there is none.
        if (!appOpenAds.a) {
          s_2 loadedController = appOpenAds.e;
          AdState loadedState;
          boolean loaded;
          if (loadedController != null && (loadedState = loadedController.t()) != null) {
            loaded = loadedState.isLoaded;
          } else {
            loaded = false;
          }
          // A missing controller or state counts as not loaded.
          if (!loaded) {
            Logger.warn(LogTags.tagOf(appOpenAds), "Ad is not loaded");
            AppOpenAdsListener listener = appOpenAds.b;
            if (listener != null) {
              listener.onAdShowFailed();
            }
          } else if (appOpenAds.a) {
            Logger.warn(LogTags.tagOf(appOpenAds), "Ad is already being shown");
            AppOpenAdsListener listener = appOpenAds.b;
            if (listener != null) {
              listener.onAdShowFailed();
            }
          } else {
            s_2 controller = appOpenAds.e;
            if (controller != null) {
              GreedyGameAds greedyGameAds =
                  GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();
              Activity activity;
              if (greedyGameAds == null) {
                activity = null;
              } else {
                activity = greedyGameAds.a().s.a;
              }
              // Without a host activity from the GreedyGame instance, nothing is shown: the
              // controller's observable is set to FAILED_TO_OPEN and its observers are notified.
              if (activity == null) {
                Log.d(LogTags.tagOf(controller),
                    "Activity is null. use show(Activity activity) instead");
                AdStateObservable stateObservable = controller.z;
                stateObservable.state = com.greedygame.core.ad.models.a_2.FAILED_TO_OPEN;
                stateObservable.notifyObservers();
              } else {
                com.greedygame.core.uii.a_2.a_3 adType = com.greedygame.core.uii.a_2.a_3.APP_OPEN;
                com.greedygame.sdkx.core.r_2.a_2 partnerResolver = com.greedygame.sdkx.core.r_2.a;
                AdState currentState = controller.t();
                Ad ad;
                Partner partner;
                if (currentState != null && (ad = currentState.ad) != null) {
                  partner = ad.e;
                } else {
                  partner = null;
                }
                // The partner of the loaded ad, or null when there is no state or ad, is resolved
                // to a partner type whose ordinal picks the path below; values matching no case
                // show nothing.
                com.greedygame.sdkx.core.r_2 partnerType = partnerResolver.a(partner);
                // Show the ad the way the serving partner requires
                switch (AppOpenAdHelper.a_2.$SwitchMap$com$greedygame$sdkx$core$r_2[partnerType.ordinal()]) {
                  // Here the mediation ad is shown directly only if it is an AdmobAppOpenAdapter
                  // holding an ad younger than its own expiryHours; any other ad type leaves
                  // silently.
                  case 1: {
                    com.greedygame.sdkx.core.a_2 mediationAd = controller.u();
                    AdmobAppOpenAdapter admobAd = null;
                    if (mediationAd instanceof AdmobAppOpenAdapter) {
                      admobAd = (AdmobAppOpenAdapter) mediationAd;
                    }
                    if (admobAd == null) {
                      break;
                    }
                    boolean available = false;
                    if (admobAd.appOpenAd != null) {
                      long expiryHours = admobAd.expiryHours;
                      // With expiryHours 4 the cutoff is 14,400,000 ms, the same strict check as
                      // wasLoadTimeLessThanNHoursAgo; a stale or missing ad goes to
                      // notifyShowFailed.
                      if (TimeUtils.now() - admobAd.loadTime < expiryHours * 3600000L) {
                        available = true;
                      }
                    }
                    if (!available) {
                      Logger.warn(LogTags.tagOf(admobAd),
                          "Ad is not available.Load ad before showing the ad");
                      admobAd.notifyShowFailed("Ad is not available");
                      break;
                    }
                    Logger.debug(LogTags.tagOf(admobAd), "Showing app open ad");
                    // The callback is attached before show so the adapter receives the full-screen
                    // events of this showing.
                    AdmobFullScreenCallback fullScreenCallback = new AdmobFullScreenCallback(admobAd);
                    AppOpenAd admobAppOpenAd = admobAd.appOpenAd;
                    if (admobAppOpenAd != null) {
                      admobAppOpenAd.setFullScreenContentCallback(fullScreenCallback);
                    }
                    AppOpenAd adToShow = admobAd.appOpenAd;
                    if (adToShow == null) {
                      break;
                    }
                    adToShow.show(activity);
                    break;
                  }
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                    controller.p(adType);
                    break;
                  case 6:
                  case 7:
                  case 8:
                    controller.x();
                    controller.p(adType);
                    break;
                  default:
                    break;
                }
              }
            }
          }
        }
      }
    } else if (AppOpen_Ids.load_admob_appopen && isAdAvailable()) {
      // Direct AdMob path: only an ad loaded under four hours ago is shown, on whatever
      // currentActivity holds. AppOpenContentCallback is built with this manager and attached
      // before show, and no new load is requested here when the ad is stale or missing.
      AppOpenContentCallback fullScreenContentCallback = new AppOpenContentCallback(this);
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(currentActivity);
    }
  }

  /**
   * ActivityLifecycleCallback methods.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Both started and resumed update it, so it follows the most recent activity to come forward.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared when any activity is destroyed, even one other than the current, until the next
    // start or resume sets it again.
    currentActivity = null;
  }
}
