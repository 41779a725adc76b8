// Stand-in for the ad SDK's internal interstitial slot (compile-level only).
package adslots;

import adview.AdSlot;

public class AdSlotInterstitial extends AdSlot {
}
