/*
 * Deferred form of a connection suspension: handle repeats ClientCallbackListener.onSuspended with
 * cause 1, passing null to the manager's d and then 1 and false to its C.
 */
package api.client;

public final class ReconnectCallback extends CallbackBase
{
    public final ClientCallbackListener callbacks;

    public ReconnectCallback(final ClientCallbackListener callbacks, final ConnectionCallbacks connectionCallbacks) {
        super(connectionCallbacks);
        this.callbacks = callbacks;
    }

    @Override
    public final void handle() {
        final ClientCallbackListener callbacks = this.callbacks;
        callbacks.manager.d(null);
        callbacks.manager.C.a(1, false);
    }
}
