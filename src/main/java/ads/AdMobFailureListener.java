/*
 * Relays an AdMob load failure to its AdSlot through onAdFailed; clicks only reach the base
 * AdListener, so the slot hears of failures alone.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdMobFailureListener extends AdListener {
    public final AdSlot owner;

    public AdMobFailureListener(AdSlot adSlot) {
        this.owner = adSlot;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.owner.onAdFailed();
    }
}
