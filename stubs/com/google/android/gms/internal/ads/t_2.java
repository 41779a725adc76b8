// Stand-in for the Mobile Ads SDK's internal state checks (compile-level only).
package com.google.android.gms.internal.ads;

public final class t_2 {
    public static void k(boolean expression) {
    }
}
