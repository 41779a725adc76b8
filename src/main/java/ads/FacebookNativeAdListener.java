/*
 * Keeps an AdSlot's Facebook native ad current: a load replaces the slot's stored ad and an error
 * reports onAdFailed. Media, click and impression callbacks do nothing.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAdListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final AdSlot owner;

    public FacebookNativeAdListener(AdSlot adSlot, NativeAd nativeAd2) {
        this.owner = adSlot;
        this.nativeAd = nativeAd2;
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onAdLoaded(Ad ad) {
        // The ad already held is destroyed before this listener's ad is stored in its place.
        // Unlike the banner listeners, a load here never calls onAdReady, so the slot is not
        // signalled.
        NativeAdBase nativeAdBase = this.owner.facebookNativeAd;
        if (nativeAdBase != null) {
            nativeAdBase.destroy();
        }
        this.owner.facebookNativeAd = this.nativeAd;
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onError(Ad ad, AdError adError) {
        this.owner.onAdFailed();
    }
}
