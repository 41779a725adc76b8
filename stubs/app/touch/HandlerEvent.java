// Stand-in for the Mobile Ads SDK's internal handler event (compile-level only).
package app.touch;

public class HandlerEvent {
}
