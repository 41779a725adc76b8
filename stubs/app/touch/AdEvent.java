// Stand-in for the Mobile Ads SDK's internal event handed to an event relay (compile-level only).
package app.touch;

public interface AdEvent {
}
