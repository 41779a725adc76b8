// Stand-in for the ad SDK's mediated native-ad asset model (compile-level only).
package com.greedygame.core.models.core;

public class NativeMediatedAsset {
    public String a, b, c, d, e, v, w, x;
    public Double f;
}
