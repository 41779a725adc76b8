// Stand-in for the Mobile Ads SDK's internal callback dispatcher (compile-level only).
package com.google.android.gms.internal.ads;

public class n0_2 {
    public Object c;

    public n0_2(Object owner, Object future) {
    }

    public void s(Exception error) {
    }
}
