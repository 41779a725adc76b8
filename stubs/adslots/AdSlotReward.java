// Stand-in for the ad SDK's internal reward slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotReward extends AdSlot {
}
