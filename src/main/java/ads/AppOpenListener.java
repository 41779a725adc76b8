/*
 * Receives GreedyGame app-open events for an AppOpenManager. Only close and show failure act; the
 * load, load-failure and open callbacks are empty.
 */
package ads;

import appopen.AppOpenAds;
import com.RenleTec.AppOpenManager;

import listeners.AppOpenAdsListener;

/**
 * GreedyGame app-open callbacks: after a close or a failed show the next ad is loaded.
 */
public class AppOpenListener implements AppOpenAdsListener {
    public final AppOpenManager manager;

    public AppOpenListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override public void onAdLoaded() {
    }

    @Override public void onAdLoadFailed() {
    }

    @Override public void onAdOpened() {
    }

    @Override public void onAdClosed() {
        // The static GreedyGame app-open id is read at call time, so a value stored into
        // AppOpen_Ids later is picked up.
        AppOpenAds.instance.a(AppOpen_Ids.key_id_GG_appopen);
    }

    @Override public void onAdShowFailed() {
        AppOpenAds.instance.a(AppOpen_Ids.key_id_GG_appopen);
    }
}
