// Stand-in for the Mobile Ads SDK's internal ad web view (compile-level only).
package com.google.android.gms.internal.ads;

import java.util.Map;

import org.json.JSONObject;

public class m2_2 {
    public void q() {
    }

    public q2_2 zzh() {
        return null;
    }

    public void t(String function, JSONObject params) {
    }

    public void m(String event, Map params) {
    }
}
