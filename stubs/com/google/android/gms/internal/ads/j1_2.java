// Stand-in for the Mobile Ads SDK's internal ad unit (compile-level only).
package com.google.android.gms.internal.ads;

public class j1_2 {
    public Object d;

    public void e() {
    }
}
