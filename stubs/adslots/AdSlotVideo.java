// Stand-in for the ad SDK's internal video slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotVideo extends AdSlot {
}
