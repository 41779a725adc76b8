// Stand-in for the ad SDK's internal overlay slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotOverlay extends AdSlot {
}
