// Stand-in for the Mobile Ads SDK's internal fetched page content (compile-level only).
package com.google.android.gms.internal.ads;

public class l_2 {
    public int k;

    public l_2(int a, int b, int c, int d, int e, int f, int g, boolean h) {
    }

    public void b() {
    }
}
