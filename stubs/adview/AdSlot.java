// Stand-in for the ad SDK's internal ad slot base (compile-level only).
package adview;

public class AdSlot {
    public AdViewController controller;
}
