// Stand-in for the empty immutable map bundled in the Mobile Ads SDK (compile-level only).
package com.google.android.gms.internal.ads;

public final class y7_2 {
    public static final k7_2<Object, Object> v = new k7_2<>();
}
