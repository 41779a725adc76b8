// Stand-in for the ad SDK's internal click handler (compile-level only).
package com.greedygame.sdkx.core;

public class c_2 {
    public static void f(c_2 handler) {
    }
}
