// Stand-in for the ad SDK's internal ad parent view group (compile-level only).
package com.greedygame.core.uii;

import callbacks.Callback;
import payload.AdEventPayload;

public class GGParentViewGroup {
    public static int M;
    public Callback<AdEventPayload> I;
}
