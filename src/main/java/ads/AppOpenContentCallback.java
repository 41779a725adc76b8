/*
 * Show callbacks for an AdMob app-open ad that reset the shared AppOpenManager after each showing.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.RenleTec.AppOpenManager;

/**
 * AdMob app-open show callbacks: after a dismiss or a failed show the manager drops its ad and
 * loads the next one.
 */
public class AppOpenContentCallback extends FullScreenContentCallback {
    /**
     * The manager whose public appOpenAd field these callbacks null out.
     */
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override public void onAdDismissedFullScreenContent() {
        // The order is the same in both callbacks: the field is cleared first, then loadAd runs.
        manager.appOpenAd = null;
        manager.loadAd();
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.loadAd();
    }
}
