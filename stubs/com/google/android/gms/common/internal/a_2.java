// Stand-in for Play services' base service client (compile-level only).
package com.google.android.gms.common.internal;

public class a_2 {
    public Object getService() {
        return null;
    }
}
