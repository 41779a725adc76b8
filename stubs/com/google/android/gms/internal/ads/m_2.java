// Stand-in for the Mobile Ads SDK's internal content buffer (compile-level only).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final Object b = new Object();
    public final List<l_2> d = new ArrayList<>();

    public void k(l_2 content) {
    }
}
