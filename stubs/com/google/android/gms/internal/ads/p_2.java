// Stand-in for the Mobile Ads SDK's internal content fetch task (compile-level only).
package com.google.android.gms.internal.ads;

import android.view.View;

import scan.ScanCounts;

public class p_2 {
    public int f, v, w, x, y, z, A;
    public boolean D;
    public String B;
    public m_2 d;

    public ScanCounts a(View view, l_2 content) {
        return new ScanCounts();
    }
}
