/*
 * Connects a GreedyGame ad view's load callbacks to its AdSlot; shown, clicked and dismissed
 * events are ignored.
 */
package ads;

import adcallback.AdLoadListener;

import aderror.AdLoadError;

import com.greedygame.core.adview.general.GGAdview;

public class GreedyGameAdListener implements AdLoadListener {
    public final AdSlot owner;
    public final GGAdview adview;

    public GreedyGameAdListener(AdSlot adSlot, GGAdview gGAdview) {
        this.owner = adSlot;
        this.adview = gGAdview;
    }

    @Override
    public void onAdLoaded() {
        // The first view to load claims ggAdView and triggers onAdReady; later loads are ignored.
        if (this.owner.ggAdView == null) {
            AdSlot adSlot = this.owner;
            adSlot.ggAdView = this.adview;
            adSlot.onAdReady();
        }
    }

    @Override
    public void onAdLoadFailed(AdLoadError error) {
        // onAdFailed runs only while greedyFailureHandled is false. The flag lives on the slot and
        // is set after the call, so every listener sharing this slot stays quiet afterwards.
        if (!this.owner.greedyFailureHandled) {
            this.owner.onAdFailed();
            this.owner.greedyFailureHandled = true;
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }
}
