// Stand-in for the Mobile Ads SDK's internal ad-state holder (compile-level only).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class z1_2 {
    public Context e;
    public Object f;

    public Prefs f() {
        return new Prefs();
    }

    public static class Prefs {
        public AppSettings zzn() {
            return new AppSettings();
        }
    }

    public static class AppSettings {
        public String e;
    }
}
