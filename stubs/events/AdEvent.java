// Stand-in for the ad SDK's ad event value (compile-level only).
package events;

public class AdEvent {
}
