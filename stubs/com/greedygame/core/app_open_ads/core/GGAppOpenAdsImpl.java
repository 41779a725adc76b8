// Stand-in for GreedyGame's app-open ads (not served): a(unitId) loads a blank ad for a non-empty
// unit id and fails for an empty one, posted on the main looper. a: shown now; b: listener;
// c: orientation; e: the loaded ad's controller.
package com.greedygame.core.app_open_ads.core;

import android.os.Handler;
import android.os.Looper;

import appopen.Orientation;

import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.sdkx.core.s_2;

import listeners.AppOpenAdsListener;

public class GGAppOpenAdsImpl {
    public boolean a;
    public AppOpenAdsListener b;
    public Orientation c;
    public s_2 e;

    public void a(String unitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (b != null) {
                    b.onAdLoadFailed();
                }
                return;
            }
            e = new s_2(this);
            e.t().isLoaded = true;
            e.t().ad = new Ad(new Partner("greedygame"));
            if (b != null) {
                b.onAdLoaded();
            }
        });
    }
}
