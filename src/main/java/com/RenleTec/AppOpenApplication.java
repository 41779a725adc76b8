/*
 * Runs once per process start. It initializes the Google and Audience Network ad SDKs, increments
 * a stored launch counter, and copies app-open ad ids and load flags from preferences into the
 * static fields of AppOpen_Ids. Those fields must be set before AppOpenManager is constructed,
 * because its constructor and onStart read them.
 */
package com.RenleTec;

import android.app.Application;

import ads.AppOpen_Ids;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import app.gallery.AppPrefs;

public class AppOpenApplication extends Application {
  @Override public void onCreate() {
    super.onCreate();

    //MobileAds
    MobileAds.initialize(this);

    // AudienceNetWork
    AudienceNetworkAds.initialize(getApplicationContext());

    // Count app launches
    AppPrefs.putIntPref(getApplicationContext(), "app_open_count",
        AppPrefs.getIntPref(getApplicationContext(), "app_open_count", 0) + 1);

    //Admob ids
    AppOpen_Ids.admob_appopen = AppPrefs.getStringPref(getApplicationContext(), "admob_appopen",
        null);
    AppOpen_Ids.load_admob_appopen = AppPrefs.getBooleanPref(getApplicationContext(),
        "load_admob_appopen", false);

    //GreedyGame ids
    AppOpen_Ids.key_id_GG_appopen = AppPrefs.getStringPref(getApplicationContext(),
        "key_id_GG_appopen", AppOpen_Ids.key_id_GG_appopen);
    // The GreedyGame entries fall back to whatever AppOpen_Ids already holds, while the AdMob
    // entries default to null and false.
    AppOpen_Ids.key_load_GG_appopen = AppPrefs.getBooleanPref(getApplicationContext(),
        "key_load_GG_appopen", AppOpen_Ids.key_load_GG_appopen);
    AppOpen_Ids.key_id_GG_app =
        AppPrefs.getStringPref(getApplicationContext(), "key_id_GG_app", AppOpen_Ids.key_id_GG_app);

    AppOpen_Ids.isFirstTimeUser =
        AppPrefs.getBooleanPref(getApplicationContext(), "isFirstTimeUser", true);
    if (AppOpen_Ids.isFirstTimeUser) {
      AppPrefs.putBooleanPref(getApplicationContext(), "isFirstTimeUser",
          false);
    }

    // The static flag keeps the value read before that write. On the first launch no GreedyGame
    // setup or manager is created, and later launches read false and take this branch.
    if (!AppOpen_Ids.isFirstTimeUser) {

      // **greedy game**
      if (!GreedyGameAds.b()) {
        AppConfig config = new AppConfig.Builder(this)
            .withAppId(AppOpen_Ids.key_id_GG_app)
            .enableFacebookAds(true)
            .build();
        GreedyGameAds.Companion.initWith(config);
      }

      new AppOpenManager(this);
    }
  }
}
