/*
 * Robolectric tests of AdManager's banner loading. Each test fills AdMediation through init,
 * builds a manager on a plain LinearLayout, runs loadBanners and drains the main looper so the
 * posted ad callbacks finish. Results are read from three places: the analytics events, which
 * reach the log under the tag FirebaseAnalytics; the manager's adSlots; and the container's
 * children.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Vollizen_EditTool.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import adconfig.AdsConfig;
import mediation.AdMediation;
import model.AdUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private LinearLayout container;

    @Before public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new LinearLayout(activity);
        // AdMediation is static and survives between tests, so each test starts without a loaded
        // config.
        AdMediation.configLoaded = false;
        ShadowLog.clear();
    }

    static AdUnit unit(int format, int network, String id) {
        AdUnit unit = new AdUnit();
        unit.format = format;
        unit.network = network;
        unit.unitId = id;
        return unit;
    }

    static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is the second space-separated word of each log message.
            names.add(item.msg.split(" ")[1]);
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<AdSlot> load(AdUnit... units) {
        // Interstitials are empty, there is no bf unit and the AdsConfig is a default one; only
        // the banner list matters here.
        AdMediation.init(activity, new ArrayList<>(Arrays.asList(units)), new ArrayList<>(), null, new AdsConfig());
        AdManager manager = new AdManager(activity, container);
        manager.loadBanners();
        shadowOf(Looper.getMainLooper()).idle();
        return (ArrayList<AdSlot>) manager.adSlots;
    }

    @Test public void withoutAConfigOnlyTheInitEventIsLogged() {
        new AdManager(activity, container).loadBanners();
        shadowOf(Looper.getMainLooper()).idle();
        // Event names are made of the prefix, the placement and the event; a plain Activity's
        // placement is its simple name, "Activity".
        assertEquals(Arrays.asList("gallery_Activity_init_banner"), events());
        assertEquals(0, container.getChildCount());
    }

    @Test public void eachUnitGoesToItsNetworkAndFormatAndTheFirstLoadedAdIsShown() {
        // Slots follow list order. Slot 0 is GreedyGame with no id and fails. Slot 1, the Facebook
        // banner, loads first and is the only view shown. Slot 6 has an unknown network and sends
        // no request.
        ArrayList<AdSlot> slots = load(unit(1, 3, ""), unit(1, 2, "fb-banner"), unit(1, 1, "admob-banner"),
                unit(1, 4, ""), unit(2, 1, "admob-native"), unit(2, 2, "fb-native"), unit(1, 9, "other"));
        assertNull(slots.get(0).ggAdView);
        assertTrue(events().contains("gallery_Activity_onFailed_0"));
        assertNotNull(slots.get(2).adMobView);
        assertNotNull(slots.get(3).ironSourceBanner);
        assertNotNull(slots.get(4).nativeAd);
        assertNotNull(slots.get(5).facebookNativeAd);
        assertFalse(events().contains("gallery_Activity_onRequest_6"));
        assertEquals(1, container.getChildCount());
        assertSame(slots.get(1).facebookAdView, container.getChildAt(0));
        assertTrue(events().contains("gallery_Activity_onInflate_1"));
    }

    @Test public void aGreedyGameBannerLoadsAndANativeUnitIsShownInTheNativeLayout() {
        ArrayList<AdSlot> slots = load(unit(1, 3, "gg-banner"));
        assertSame(slots.get(0).ggAdView, container.getChildAt(0));

        // The container is cleared so the native view from the second load sits at index 0.
        container.removeAllViews();
        load(unit(2, 1, "admob-native"));
        NativeAdView view = (NativeAdView) container.getChildAt(0);
        // Index 0 holds the NativeAdView, whose headline shows the loaded ad's text, "Ad".
        assertEquals("Ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
    }
}
