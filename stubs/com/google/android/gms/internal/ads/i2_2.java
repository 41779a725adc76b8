// Stand-in for the Mobile Ads SDK's internal video player view (compile-level only).
package com.google.android.gms.internal.ads;

import app.touch.PlayerCallbacks;
import app.touch.PlayerOwner;

public class i2_2 implements PlayerOwner {
    public PlayerCallbacks B;
}
