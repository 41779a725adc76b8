// Stand-in for the ad SDK's internal rewarded slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotRewarded extends AdSlot {
}
