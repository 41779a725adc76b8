// Stand-in for the ad SDK's internal native slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotNative extends AdSlot {
}
