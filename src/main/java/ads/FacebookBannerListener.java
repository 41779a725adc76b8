/*
 * Forwards one Facebook ads banner's events to its AdSlot. Impressions become onImpression, errors
 * become onAdFailed, and clicks are ignored.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FacebookBannerListener implements AdListener {
    public final com.facebook.ads.AdView adView;
    public final AdSlot owner;

    public FacebookBannerListener(AdSlot adSlot, AdView adView2) {
        this.owner = adSlot;
        this.adView = adView2;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
        this.owner.onImpression();
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        this.owner.onAdFailed();
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // Only the first banner to load is stored and announced. Once facebookAdView is set, later
        // loads change nothing.
        if (this.owner.facebookAdView == null) {
            AdSlot adSlot = this.owner;
            adSlot.facebookAdView = this.adView;
            adSlot.onAdReady();
        }
    }
}
