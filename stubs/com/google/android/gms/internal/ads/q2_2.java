// Stand-in for the Mobile Ads SDK's internal video controller (compile-level only).
package com.google.android.gms.internal.ads;

import app.touch.ViewabilityConfig;

public class q2_2 {
    public m2_2 a;

    public void Q2(ViewabilityConfig config) {
    }
}
