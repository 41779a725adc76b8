// Stand-in for the Mobile Ads SDK's internal object wrapper and equality helpers (compile-level only).
package com.google.android.gms.internal.ads;

public final class z5_2 {
    public static Object a(Object object) {
        return object;
    }

    public static boolean f(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
