// Stand-in for Play services' connected-state manager of an API client (compile-level only).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import connection.ConnectionOutcome;

public class j_2 {
    public com.google.android.gms.common.api.c_2 B;
    public final Map<Object, Object> v = new HashMap<>();
    public final Handler e = new Handler(Looper.getMainLooper());
    public SuspendCallback C;

    public void d(ConnectionOutcome outcome) {
    }

    public interface SuspendCallback {
        void a(int cause, boolean b);
    }
}
