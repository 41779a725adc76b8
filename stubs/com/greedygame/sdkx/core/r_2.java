// Stand-in for GreedyGame's partner type (not served): ADMOB is served through the AdMob adapter,
// S2S by GreedyGame itself.
package com.greedygame.sdkx.core;

import com.greedygame.core.network.model.responses.Partner;

public enum r_2 {
    ADMOB, S2S;

    public static final a_2 a = new a_2();

    public static class a_2 {
        public r_2 a(Partner partner) {
            return partner != null && "admob".equals(partner.name) ? ADMOB : S2S;
        }
    }
}
