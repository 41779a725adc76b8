// Stand-in for the empty immutable list bundled in the Mobile Ads SDK (compile-level only).
package com.google.android.gms.internal.ads;

public final class t7_2 {
    public static final j7_2<Object> e = new j7_2<>();
}
