// Stand-in for the ad SDK's internal core slot (compile-level only).
package com.greedygame.sdkx.core;

import adview.AdSlot;

public class g_2 extends AdSlot {
}
