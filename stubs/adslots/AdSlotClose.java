// Stand-in for the ad SDK's internal close-button slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotClose extends AdSlot {
}
