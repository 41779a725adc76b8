// Stand-in for the Mobile Ads SDK's internal named task (compile-level only).
package com.google.android.gms.internal.ads;

public class r5_2 {
    public String a;
}
