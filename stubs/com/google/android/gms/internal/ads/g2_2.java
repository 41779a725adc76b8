// Stand-in for the Mobile Ads SDK's internal video playback listener implementation (compile-level only).
package com.google.android.gms.internal.ads;

public class g2_2 implements f2_2 {
    public void e() {
    }
}
