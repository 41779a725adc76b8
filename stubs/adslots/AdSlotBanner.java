// Stand-in for the ad SDK's internal banner slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotBanner extends AdSlot {
}
