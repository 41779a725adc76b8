// Stand-in for the Mobile Ads SDK's internal ad unit delegate (compile-level only).
package com.google.android.gms.internal.ads;

import app.touch.AdContent;

public class f5_2 {
    public Target d;

    public interface Target {
        void a0(AdContent content);
    }
}
