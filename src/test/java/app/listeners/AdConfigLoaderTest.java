/*
 * Runs ActivityHomeAlbum against a remote config read from a JSON file. It checks what the loader
 * spreads into ClickTracker, the my_prefrence preferences and AdMediation, and which ads then
 * show. launchWith writes the values, points the remote_config system property at the file, drives
 * the activity to resumed and idles the main looper. The loader writes static fields, so setUp
 * clears them and drops the FirebaseRemoteConfig singleton, and each launch starts fresh.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.LinearLayout;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.Vollizen_EditTool.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import ads.AppOpen_Ids;
import mediation.AdMediation;
import tracking.ClickTracker;

@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    private ActivityHomeAlbum activity;

    @Before public void setUp() {
        // Clears the cached singleton so that a launch cannot reuse config values from an earlier
        // test.
        ReflectionHelpers.setStaticField(FirebaseRemoteConfig.class, "instance", null);
        AdMediation.configLoaded = false;
        AdMediation.bannerUnits = null;
        AdMediation.adsConfig = null;
        AdMediation.controller = null;
        ClickTracker.ggAppId = "";
        ClickTracker.nativeAdType = 0;
        AppOpen_Ids.isFirstTimeUser = false;
        ShadowLog.clear();
    }

    @After public void tearDown() {
        // Keeps the file path from leaking into other test classes that run in the same JVM.
        System.clearProperty("remote_config");
    }

    private static JSONObject unit(String id, int provider, Integer type) throws Exception {
        JSONObject unit = new JSONObject().put("id", id).put("provider", provider).put("priority", 1);
        // type is left out when null, which the interstitial unit and the untyped banner case
        // need.
        return type == null ? unit : unit.put("type", type);
    }

    /** An ads_info with the two banner units of the issue: GreedyGame with an empty id, then AdMob. */
    private static JSONObject adsInfo() throws Exception {
        return new JSONObject().put("version", "v3").put("gg_appid", "gg-app").put("ironsource_appid", "is-app")
                .put("ads_duration", 30).put("first_duration", 10)
                .put("banner_adunits", new JSONArray().put(unit("", 3, 1)).put(unit("admob-banner", 1, 1)))
                .put("interstitial_adunits", new JSONArray().put(unit("admob-inter", 1, null)))
                .put("interstitial_bfadunits", new JSONArray());
    }

    private static JSONObject remoteValues(Object adsInfo) throws Exception {
        // ads_info is nested as a string, so a test can pass text that is not JSON.
        return new JSONObject().put("admob_appid", "admob-app").put("admob_native", "admob-native")
                .put("admob_appopen", "admob-open").put("fb_native", "fb-native").put("gg_appid", "gg-app")
                .put("gg_appopen", "gg-open").put("Is_Load_Admob_AppOpen", true).put("show_rating_dialog", 3.7)
                .put("ads_info", adsInfo.toString());
    }

    private void launchWith(JSONObject values) throws Exception {
        File file = File.createTempFile("remote_config", ".json");
        file.deleteOnExit();
        if (values != null) {
            Files.write(file.toPath(), values.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            // With no values the file is deleted, leaving the property pointing at a missing file.
            file.delete();
        }
        System.setProperty("remote_config", file.getPath());
        activity = Robolectric.buildActivity(ActivityHomeAlbum.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is the second space-separated word of each FirebaseAnalytics log
            // line.
            names.add(item.msg.split(" ")[1]);
        }
        return names;
    }

    private LinearLayout container(int id) {
        return activity.findViewById(id);
    }

    @Test public void theAlbumsScreenParsesTheConfigAndItsBannerShowsTheAdMobAd() throws Exception {
        launchWith(remoteValues(adsInfo()));
        assertEquals("admob-app", ClickTracker.admobAppId);
        assertEquals("gg-open", ClickTracker.ggAppOpenId);
        SharedPreferences prefs = activity.getSharedPreferences("my_prefrence", 0);
        assertEquals("admob-open", prefs.getString("admob_appopen", null));
        assertTrue(prefs.getBoolean("load_admob_appopen", false));
        assertEquals("gg-app", prefs.getString("key_id_GG_app", null));
        // show_rating_dialog arrives as 3.7 and is stored as the int 3, with the fraction dropped.
        assertEquals(3, prefs.getInt("show_rating_dialog", 0));
        assertTrue(AdMediation.configLoaded);
        assertEquals(2, AdMediation.bannerUnits.size());
        assertEquals(1, AdMediation.interstitialUnits.size());
        assertEquals("v3", AdMediation.adsConfig.version);
        assertNotNull(AdMediation.controller);
        // The GreedyGame banner with an empty id fails at slot 0, so the AdMob banner after it
        // fills ly_banner; on this screen the placement is home.
        assertTrue(events().contains("gallery_home_onFailed_0"));
        LinearLayout banner = container(R.id.ly_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test public void aMalformedAdsInfoStillStartsAdsAndLogsTheFailure() throws Exception {
        launchWith(remoteValues("{not json"));
        assertTrue(events().contains("gallery_cred_parse_failed"));
        // cred events have no placement part: the prefix, then cred, then the outcome.
        assertFalse(AdMediation.configLoaded);
        assertTrue(events().contains("gallery_home_init_banner"));
    }

    @Test public void withoutAConfigFileTheFetchIsRetriedOnceAfterTwoSecondsThenFallsBack() throws Exception {
        launchWith(null);
        // The first fetch attempt has already run by the time setup returns.
        assertEquals(1, activity.retryCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(1, activity.retryCount);
        assertEquals("", ClickTracker.ggAppId);
        // At 2100 ms, just past two seconds, the retry has run and ggAppId has fallen back to the
        // built-in value; ten more seconds bring no third attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, activity.retryCount);
        assertEquals("YOUR_GG_APP_ID", ClickTracker.ggAppId);
        assertTrue(events().contains("gallery_home_init_banner"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, activity.retryCount);
    }

    @Test public void firstSessionsReadTheFirstKeysAndTheNativeAdOfThatTypeIsShown() throws Exception {
        JSONObject values = remoteValues(adsInfo()).put("Native_ad_type_first", 2).put("Native_ad_type", 1);
        // This is set before launch because the loader checks it when choosing between
        // Native_ad_type_first and Native_ad_type.
        AppOpen_Ids.isFirstTimeUser = true;
        launchWith(values);
        assertEquals(2, ClickTracker.nativeAdType, 0);
        // Type 2 fills ly_native with one view; the second launch shows that type 1 gives an AdMob
        // NativeAdView.
        assertEquals(1, container(R.id.ly_native).getChildCount());

        AppOpen_Ids.isFirstTimeUser = false;
        launchWith(values);
        assertEquals(1, ClickTracker.nativeAdType, 0);
        assertTrue(container(R.id.ly_native).getChildAt(0) instanceof NativeAdView);
    }

    @Test public void versionFallsBackAndMissingFieldsStopOnlyTheirPart() throws Exception {
        JSONObject info = adsInfo();
        info.remove("version");
        // The second banner unit loses its type, and the parse drops it, leaving one unit and
        // logging cred_catch1.
        info.getJSONArray("banner_adunits").put(1, unit("admob-banner", 1, null));
        launchWith(remoteValues(info));
        assertEquals("v0", AdMediation.adsConfig.version);
        assertEquals(1, AdMediation.bannerUnits.size());
        assertTrue(events().contains("gallery_cred_catch1"));

        // configLoaded is static and still true from the first launch, so it is cleared to see
        // whether the second parse sets it.
        AdMediation.configLoaded = false;
        // Without ironsource_appid the whole ads_info parse fails, unlike the per-unit case above.
        info.remove("ironsource_appid");
        launchWith(remoteValues(info));
        assertFalse(AdMediation.configLoaded);
        assertTrue(events().contains("gallery_cred_parse_failed"));
    }
}
