// Stand-in for IronSource's IronSource (not served): a banner load reports loaded, posted on the
// main looper (ironSource banners carry no unit id).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IronSource {
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // The size is dropped, while ironSource builds the banner at the size passed.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> banner.bannerListener.onBannerAdLoaded());
    }
}
