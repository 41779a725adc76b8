// Stand-in for GreedyGame's AppOpenAds entry point (not served): available once an ad is loaded.
package appopen;

import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl;

public class AppOpenAds {
    public static final GGAppOpenAdsImpl instance = new GGAppOpenAdsImpl();

    public static boolean isAvailable() {
        return instance.e != null && instance.e.t() != null && instance.e.t().isLoaded;
    }
}
