// Stand-in for the Mobile Ads SDK's internal ad config listener (compile-level only).
package com.google.android.gms.internal.ads;

public class u2_2 {
    public void Y() {
    }
}
