// Stand-in for Play services' queued connection callback base (compile-level only).
package api.client;

public abstract class CallbackBase {
    public CallbackBase(ConnectionCallbacks callbacks) {
    }

    public abstract void handle();
}
