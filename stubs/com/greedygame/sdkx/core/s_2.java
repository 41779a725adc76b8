// Stand-in for GreedyGame's ad controller (not served): p shows the blank ad over the SDK's current
// activity as a dialog; dismissing it closes the ad.
package com.greedygame.sdkx.core;

import android.app.Activity;
import android.app.Dialog;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.app_open_ads.core.GGAppOpenAdsImpl;
import com.greedygame.core.uii.a_2.a_3;

import mediation.AdState;

import observables.AdStateObservable;

public class s_2 {
    public final AdStateObservable z = new AdStateObservable();
    private final AdState state = new AdState();
    private final GGAppOpenAdsImpl owner;

    public s_2(GGAppOpenAdsImpl owner) {
        this.owner = owner;
    }

    public AdState t() {
        return state;
    }

    /** The mediated ad, for partners served through an adapter. */
    public a_2 u() {
        return null;
    }

    /** Prepares a mediated ad for showing. */
    public void x() {
    }

    public void p(a_3 type) {
        Activity activity = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core().a().s.a;
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> {
            owner.a = false;
            owner.e = null;
            z.state = com.greedygame.core.ad.models.a_2.CLOSED;
            z.notifyObservers();
            if (owner.b != null) {
                owner.b.onAdClosed();
            }
        });
        owner.a = true;
        dialog.show();
        z.state = com.greedygame.core.ad.models.a_2.OPENED;
        z.notifyObservers();
        if (owner.b != null) {
            owner.b.onAdOpened();
        }
    }
}
