// Stand-in for the ad SDK's internal splash slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotSplash extends AdSlot {
}
