// Stand-in for the Mobile Ads SDK's internal ad unit initializer (compile-level only).
package com.google.android.gms.internal.ads;

import android.view.View;

public class c3_2 {
    public void z0(View view) {
    }
}
