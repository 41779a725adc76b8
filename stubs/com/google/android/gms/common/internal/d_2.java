// Stand-in for Play services' Preconditions (compile-level only).
package com.google.android.gms.common.internal;

public final class d_2 {
    /**
     * A null reference comes back unchecked, while Play services' Preconditions null checks throw.
     */
    public static <T> T j(T reference, Object errorMessage) {
        return reference;
    }
}
