// Stand-in for GreedyGame's GGAdview (not served): a blank ad view; o(listener) loads it, reporting
// loaded for a non-empty unit id and failed for an empty one, posted on the main looper.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adcallback.AdLoadListener;
import aderror.AdLoadError;

public class GGAdview extends FrameLayout {
    /** SDK-internal members that the app's click router reads (compile-level). */
    public final Unit d = new Unit();
    public final Clicks a = new Clicks();

    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        d.unitId = unitId;
    }

    public void setAdsMaxHeight(int height) {
    }

    public void o(AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (d.unitId == null || d.unitId.isEmpty()) {
                listener.onAdLoadFailed(new AdLoadError());
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public static class Unit {
        public String unitId;
    }

    public static class Clicks {
        public void handleClick() {
        }
    }
}
