// Stand-in for the Mobile Ads SDK's internal event module (compile-level only).
package app.touch;

public class EventModule {
}
