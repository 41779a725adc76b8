/*
 * Bridges one AdMob AdView's callbacks to its AdSlot. Impressions and load failures are forwarded
 * as they arrive, and the first successful load installs this view in the slot before calling
 * onAdReady.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdMobViewListener extends AdListener {
    public final AdSlot owner;
    public final AdView adView;

    public AdMobViewListener(AdSlot adSlot, AdView adView2) {
        this.owner = adSlot;
        this.adView = adView2;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        super.onAdImpression();
        this.owner.onImpression();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.owner.onAdFailed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // Only the first view to load claims the slot. A later onAdLoaded, from this view or
        // another listener on the same slot, leaves adMobView and the ready signal untouched.
        if (this.owner.adMobView == null) {
            AdSlot adSlot = this.owner;
            adSlot.adMobView = this.adView;
            adSlot.onAdReady();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        super.onAdOpened();
    }
}
