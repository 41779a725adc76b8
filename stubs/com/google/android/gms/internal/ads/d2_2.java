// Stand-in for the Mobile Ads SDK's internal settable future (compile-level only).
package com.google.android.gms.internal.ads;

public class d2_2 {
    public void zzc(Object value) {
    }

    public void zzd(Throwable error) {
    }
}
