/*
 * Adapts an IronSource banner layout's callbacks to its AdSlot. Screen presentation counts as an
 * impression and a load failure reports onAdFailed. Clicks, leaving the app and screen dismissal
 * are ignored.
 */
package ads;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerListener implements BannerListener {
    public final IronSourceBannerLayout bannerLayout;
    public final AdSlot owner;

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    public IronSourceBannerListener(AdSlot adSlot, IronSourceBannerLayout ironSourceBannerLayout) {
        this.owner = adSlot;
        this.bannerLayout = ironSourceBannerLayout;
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdScreenPresented() {
        this.owner.onImpression();
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        this.owner.onAdFailed();
    }

    @Override // com.ironsource.mediationsdk.sdk.BannerListener
    public void onBannerAdLoaded() {
        // The slot keeps only the first banner that loads, and onAdReady runs only then. A reload
        // of the same layout, or a load from another layout on this slot, does not signal again.
        if (this.owner.ironSourceBanner == null) {
            AdSlot adSlot = this.owner;
            adSlot.ironSourceBanner = this.bannerLayout;
            adSlot.onAdReady();
        }
    }
}
