// Stand-in for Play services' GoogleApiClient (compile-level only).
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

import api.client.CallQueue;

public class c_2 {
    public CallQueue w;
    public final Map<Object, a_2.f_2> o = new HashMap<>();

    public void c() {
    }
}
