// Stand-in for Firebase Remote Config's internal fetch handler and its fetch response (compile-level only).
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static final int[] j = new int[0];

    public static class a_3 {
    }
}
