/*
 * Holds the ads configuration in static fields, so every screen reads the same values. init stores
 * the banner and interstitial unit lists, the bf unit and the AdsConfig, keeps the application
 * context, and sets configLoaded at the end. Screens build their ad event names from getPlacement.
 * It maps the three known activities to short names and otherwise falls back to the class's simple
 * name.
 */
package mediation;

import android.app.Activity;
import android.content.Context;

import com.Preview.ActivityMediaPreview;
import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.Vollizen_EditTool.Activity_Single_AlbumData;

import java.util.ArrayList;

import adconfig.AdsConfig;
import ads.AdController;
import model.AdUnit;

/**
 * The parsed ads config, filled by init and read by each screen's AdManager. configLoaded is set
 * once a config has been parsed.
 */
public class AdMediation {
    public static Context appContext;
    public static ArrayList<AdUnit> bannerUnits;
    public static ArrayList<AdUnit> interstitialUnits;
    public static AdUnit bfUnit;
    public static AdsConfig adsConfig;
    public static AdController controller;
    public static boolean configLoaded;

    public static void init(Activity activity, ArrayList<AdUnit> banners, ArrayList<AdUnit> interstitials, AdUnit bf, AdsConfig config) {
        // The application context is kept so that the static field does not hold on to the
        // activity passed in.
        appContext = activity.getApplicationContext();
        bannerUnits = banners;
        interstitialUnits = interstitials;
        bfUnit = bf;
        adsConfig = config;
        configLoaded = true;
    }

    /**
     * The screen's placement name, which starts its ad event names.
     */
    public static String getPlacement(Activity activity) {
        if (activity instanceof ActivityHomeAlbum) return "home";
        if (activity instanceof Activity_Single_AlbumData) return "album";
        if (activity instanceof ActivityMediaPreview) return "preview";
        // A plain android.app.Activity yields "Activity", which is why event names such as
        // gallery_Activity_init_banner appear.
        return activity.getClass().getSimpleName();
    }
}
