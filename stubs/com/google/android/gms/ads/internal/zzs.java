// Stand-in for the Mobile Ads SDK's internal service locator (compile-level only).
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.z1_2;

public final class zzs {
    public static ContextHolder zzf() {
        return new ContextHolder();
    }

    public static z1_2 zzg() {
        return new z1_2();
    }

    public static class ContextHolder {
        public Context e() {
            return null;
        }
    }
}
