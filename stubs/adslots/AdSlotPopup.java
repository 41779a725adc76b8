// Stand-in for the ad SDK's internal popup slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotPopup extends AdSlot {
}
