// Stand-in for the Mobile Ads SDK's internal exception reporter (compile-level only).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class n1_2 {
    public static n1_2 d(Context context, Object versionInfo) {
        return new n1_2();
    }

    public void b(Throwable throwable, String where) {
    }
}
