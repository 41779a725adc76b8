// Stand-in for the Mobile Ads SDK's internal screenshot sampler (compile-level only).
package com.google.android.gms.internal.ads;

import app.touch.MessageBuilder;

public class u1_2 {
    public final Object h = new Object();
    public MessageBuilder a;
}
