// Stand-in for the ad SDK's internal ad event payload (compile-level only).
package payload;

public class AdEventPayload {
}
