// Stand-in for the Mobile Ads SDK's internal event handler (compile-level only).
package app.touch;

public interface EventHandler {
    void handle(HandlerEvent event);
}
