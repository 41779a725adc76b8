/*
 * Turns the result of a remote configuration fetch into ad settings for the home album activity.
 * On success it copies ad unit ids and flags from activity.remoteConfig into static ClickTracker
 * fields and saves the app-open and rating values with AppPrefs. It then parses the "ads_info"
 * JSON string into banner, interstitial and "bf" AdUnit lists, hands them to AdMediation and
 * starts one AdController. On failure it counts attempts in activity.retryCount, posting a delayed
 * retry the first time and using a fixed id after that. Either path can end in
 * activity.startAds().
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.Vollizen_EditTool.ActivityHomeAlbum;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adconfig.AdsConfig;
import ads.AdController;
import ads.AppOpen_Ids;
import ads.ConfigRetryTask;
import app.gallery.AppPrefs;
import mediation.AdMediation;
import model.AdUnit;
import tasks.FailureCallback;
import tasks.SuccessCallback;
import tracking.ClickTracker;

/**
 * One object serves as both the success and the failure callback, so both paths work on the same
 * activity and share its retryCount.
 */
public final class AdConfigLoader implements SuccessCallback, FailureCallback {
    public final ActivityHomeAlbum activity;
    public AdConfigLoader(ActivityHomeAlbum activity, int i) { this.activity = activity; }

    @Override
    public void onFailure(Exception exc) {
        ActivityHomeAlbum activity = this.activity;
        // Retry once after a delay, then fall back to the default app id
        int i = activity.retryCount + 1;
        activity.retryCount = i;
        // retryCount is incremented before the test, so from a starting value of 0 the first
        // failure gives 1 and schedules a retry, while the second gives 2 and takes the fallback
        // below, as does any later failure.
        if (i < 2) {
            // The retry is posted through a Handler on the main looper after 2000 ms, so it runs
            // on the UI thread whichever thread reported the failure.
            new Handler(Looper.getMainLooper()).postDelayed(new ConfigRetryTask(activity), 2000L);
            return;
        }
        // With no fetched config, ggAppId gets this fixed value and startAds runs unconditionally,
        // unlike the success path, which checks admobAppId first.
        ClickTracker.ggAppId = "YOUR_GG_APP_ID";
        activity.startAds();
    }

    @Override
    public void onSuccess(Object obj) {
        ActivityHomeAlbum activity = this.activity;

        // A non-null result that is not a Boolean makes this cast throw ClassCastException before
        // any field is set.
        Boolean bool = (Boolean) obj;
        // Ids assigned here go into static ClickTracker fields, so any code reading ClickTracker
        // after this callback sees the fetched values.
        ClickTracker.admobAppId = activity.remoteConfig.getStringValue("admob_appid");
        ClickTracker.admobNativeId = activity.remoteConfig.getStringValue("admob_native");
        activity.remoteConfig.getStringValue("admob_banner");
        activity.remoteConfig.getStringValue("admob_interstitial");
        ClickTracker.admobAppOpenId = activity.remoteConfig.getStringValue("admob_appopen");
        activity.remoteConfig.getStringValue("fb_banner");
        ClickTracker.fbNativeId = activity.remoteConfig.getStringValue("fb_native");
        activity.remoteConfig.getStringValue("fb_interstitial");
        ClickTracker.ggAppId = activity.remoteConfig.getStringValue("gg_appid");
        ClickTracker.ggNativeId = activity.remoteConfig.getStringValue("gg_native");
        activity.remoteConfig.getStringValue("gg_banner");
        activity.remoteConfig.getStringValue("gg_interstitial");
        ClickTracker.ggAppOpenId = activity.remoteConfig.getStringValue("gg_appopen");
        activity.remoteConfig.getStringValue("IronSourceID");
        // AppOpen_Ids.isFirstTimeUser picks the key set that supplies ClickTracker.nativeAdType:
        // keys ending in "_first" for a first-time user, the plain keys otherwise.
        if (AppOpen_Ids.isFirstTimeUser) {
            ClickTracker.nativeAdType = activity.remoteConfig.getNumberValue("Native_ad_type_first");
            activity.remoteConfig.getBooleanValue("Is_Load_Admob_first");
            activity.remoteConfig.getBooleanValue("Is_Load_FB_first");
            activity.remoteConfig.getBooleanValue("Is_Load_IronSource_first");
            activity.remoteConfig.getBooleanValue("Is_Load_GG_first");
            activity.remoteConfig.getNumberValue("Banner_ad_main_first");
            activity.remoteConfig.getNumberValue("Banner_ad_photo_first");
            activity.remoteConfig.getNumberValue("Banner_ad_video_first");
            activity.remoteConfig.getNumberValue("Banner_ad_album_first");
        } else {
            ClickTracker.nativeAdType = activity.remoteConfig.getNumberValue("Native_ad_type");
            activity.remoteConfig.getBooleanValue("Is_Load_Admob");
            activity.remoteConfig.getBooleanValue("Is_Load_FB");
            activity.remoteConfig.getBooleanValue("Is_Load_IronSource");
            activity.remoteConfig.getBooleanValue("Is_Load_GG");
            activity.remoteConfig.getNumberValue("Banner_ad_main");
            activity.remoteConfig.getNumberValue("Banner_photo_ad_main");
            activity.remoteConfig.getNumberValue("Banner_video_ad_main");
            activity.remoteConfig.getNumberValue("Banner_ad_album");
        }
        // The app-open load flags come from the same keys for both kinds of user.
        ClickTracker.loadAdmobAppOpen = activity.remoteConfig.getBooleanValue("Is_Load_Admob_AppOpen");
        ClickTracker.loadGgAppOpen = activity.remoteConfig.getBooleanValue("Is_Load_Gg_AppOpen");
        activity.remoteConfig.getBooleanValue("Is_Showads_Dialog");
        // Any exception from these two duration reads is swallowed, so a failure there does not
        // stop the rest of this method.
        try {
            activity.remoteConfig.getNumberValue("firstads_duration");
            activity.remoteConfig.getNumberValue("ads_duration");
        } catch (Exception unused) {
        }
        activity.remoteConfig.getNumberValue("Interstitial_singlealbum");
        activity.remoteConfig.getNumberValue("Interstitial_preview");
        activity.remoteConfig.getNumberValue("Interstitial_main");
        activity.remoteConfig.getNumberValue("Interstitial_edit");
        // The app-open ids and flags and the GG app id are persisted after the ClickTracker fields
        // are set, so the stored values are the ones just fetched.
        AppPrefs.putStringPref(activity.getApplicationContext(), "admob_appopen", ClickTracker.admobAppOpenId);
        AppPrefs.putBooleanPref(activity.getApplicationContext(), "load_admob_appopen", ClickTracker.loadAdmobAppOpen);
        AppPrefs.putStringPref(activity.getApplicationContext(), "key_id_GG_appopen", ClickTracker.ggAppOpenId);
        AppPrefs.putBooleanPref(activity.getApplicationContext(), "key_load_GG_appopen", ClickTracker.loadGgAppOpen);
        AppPrefs.putStringPref(activity.getApplicationContext(), "key_id_GG_app", ClickTracker.ggAppId);
        // The int cast narrows the fetched number before putIntPref saves it.
        int showRatingDialog = (int) activity.remoteConfig.getNumberValue("show_rating_dialog");
        int ratingCount = (int) activity.remoteConfig.getNumberValue("rating_count");
        AppPrefs.putIntPref(activity.getApplicationContext(), "show_rating_dialog", showRatingDialog);
        AppPrefs.putIntPref(activity.getApplicationContext(), "rating_count", ratingCount);
        // ads_info must hold a JSON object with the arrays banner_adunits, interstitial_adunits
        // and interstitial_bfadunits, plus the keys version, gg_appid, ironsource_appid,
        // ads_duration and first_duration.
        String adsInfo = activity.remoteConfig.getStringValue("ads_info");
        ArrayList<AdUnit> bannerUnits = null;
        ArrayList<AdUnit> interstitialUnits = null;
        ArrayList<AdUnit> bfUnits = null;
        JSONException e2;
        AdsConfig config = null;
        // If ads_info is not a JSON object, the JSONObject constructor throws and the outer catch
        // logs cred_parse_failed. Mediation is then not set up, but the startAds check at the end
        // still runs.
        try {
            AppPrefs.logEvent(activity, "cred_parse_start");
            bannerUnits = new ArrayList<AdUnit>();
            JSONObject adsJson = new JSONObject(adsInfo);
            // Each array is parsed in its own try, so a missing or malformed array only leaves its
            // own list short. Units read before the error stay: if the third banner entry lacks
            // "id", the list keeps the first two, and parsing moves on to the next array.
            try {
                JSONArray bannerArray = adsJson.getJSONArray("banner_adunits");
                for (int i = 0; i < bannerArray.length(); i++) {
                    JSONObject unitJson = bannerArray.getJSONObject(i);
                    AdUnit adUnit = new AdUnit();
                    adUnit.unitId = unitJson.getString("id");
                    adUnit.network = unitJson.getInt("provider");
                    unitJson.getInt("priority");
                    // Only banner units get a format, from "type". Entries in all three arrays
                    // need an int "priority", or getInt throws and ends that array's loop.
                    adUnit.format = unitJson.getInt("type");
                    bannerUnits.add(adUnit);
                }
            } catch (JSONException ex) {
                AppPrefs.logEvent(activity, "cred_catch1");
                ex.printStackTrace();
            }
            interstitialUnits = new ArrayList<AdUnit>();
            try {
                JSONArray interstitialArray = adsJson.getJSONArray("interstitial_adunits");
                for (int i2 = 0; i2 < interstitialArray.length(); i2++) {
                    JSONObject unitJson2 = interstitialArray.getJSONObject(i2);
                    AdUnit adUnit2 = new AdUnit();
                    adUnit2.unitId = unitJson2.getString("id");
                    adUnit2.network = unitJson2.getInt("provider");
                    unitJson2.getInt("priority");
                    interstitialUnits.add(adUnit2);
                }
            } catch (JSONException ex2) {
                AppPrefs.logEvent(activity, "cred_catch2");
                ex2.printStackTrace();
            }
            bfUnits = new ArrayList<AdUnit>();
            try {
                JSONArray bfArray = adsJson.getJSONArray("interstitial_bfadunits");
                for (int i3 = 0; i3 < bfArray.length(); i3++) {
                    JSONObject unitJson3 = bfArray.getJSONObject(i3);
                    AdUnit adUnit3 = new AdUnit();
                    adUnit3.unitId = unitJson3.getString("id");
                    adUnit3.network = unitJson3.getInt("provider");
                    unitJson3.getInt("priority");
                    bfUnits.add(adUnit3);
                }
            } catch (JSONException ex3) {
                AppPrefs.logEvent(activity, "cred_catch3");
                ex3.printStackTrace();
            }
            config = new AdsConfig();
            // A missing or unreadable version becomes "v0" and never aborts parsing, since this
            // try catches any Exception.
            try {
                config.version = adsJson.getString("version");
            } catch (Exception exception) {
                config.version = "v0";
            }
            // All four remaining keys are required: if any one is missing, getString or getInt
            // throws JSONException before AdMediation.init, and mediation is not set up even when
            // the unit lists were filled.
            try {
                config.ggAppId = adsJson.getString("gg_appid");
                config.ironSourceAppId = adsJson.getString("ironsource_appid");
                config.adsDuration = adsJson.getInt("ads_duration");
                config.firstDuration = adsJson.getInt("first_duration");
                // Only the first bf unit is passed on, and an empty list passes null instead.
                if (bfUnits.size() != 0) {
                    AdMediation.init(activity, bannerUnits, interstitialUnits, bfUnits.get(0), config);
                } else {
                    AdMediation.init(activity, bannerUnits, interstitialUnits, null, config);
                }
                AppPrefs.logEvent(activity, "cred_parse_done");
                // The controller is created and started only while AdMediation.controller is null,
                // so a later successful callback keeps the existing controller rather than
                // starting a second one. It is built from AdMediation's static bannerUnits,
                // interstitialUnits and adsConfig.
                if (AdMediation.controller == null) {
                    AdMediation.controller = new AdController(AdMediation.appContext, AdMediation.bannerUnits, AdMediation.interstitialUnits, AdMediation.adsConfig);
                    AppPrefs.logEvent(AdMediation.controller.context, "purecall");
                    AdMediation.controller.start();
                }
            } catch (JSONException ex4) {
                e2 = ex4;
                AppPrefs.logEvent(activity, "cred_parse_failed");
                e2.printStackTrace();
            }
        } catch (JSONException ex5) {
            e2 = ex5;
            AppPrefs.logEvent(activity, "cred_parse_failed");
            e2.printStackTrace();
        }
        // startAds runs only when a non-empty admob_appid was fetched, whatever happened during
        // JSON parsing.
        if (!ClickTracker.admobAppId.isEmpty()) {
            activity.startAds();
        }
    }

}
