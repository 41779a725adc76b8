// Stand-in for the ad SDK's internal second core slot (compile-level only).
package com.greedygame.sdkx.core;

import adview.AdSlot;

public class l_2 extends AdSlot {
}
