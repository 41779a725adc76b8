// Stand-in for the ad SDK's internal ad parent view group (compile-level only).
package com.greedygame.core.uii;

import kotlin.jvm.functions.Function0;
import payload.AdEventPayload;

public class GGParentViewGroup {
    public Function0<AdEventPayload> I;
}
