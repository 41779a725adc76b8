/*
 * Connection callbacks that send calls straight to one manager's client. execute queues the call,
 * tags it with the queue's token, then runs it on the client, or fails it with a status when the
 * client is not connected but the manager's v holds the null key. Suspension and disconnect both
 * pass null to the manager's d. A dead remote object during execute is not handled in place: a
 * ReconnectCallback is posted to the manager's handler as message 1.
 */
package api.client;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import connection.ConnectionOutcome;

import java.util.Objects;

import result.CallResult;

public final class ClientCallbackListener implements ConnectionCallbacks
{
    public final com.google.android.gms.common.api.internal.j_2 manager;

    public ClientCallbackListener(final com.google.android.gms.common.api.internal.j_2 manager) {
        this.manager = manager;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends CallResult, A>> T execute(final T t) {
        try {
            final CallQueue queue = this.manager.B.w;
            // The call joins the queue and takes its current token before it is run or failed.
            queue.calls.add(t);
            RequestToken requestToken = queue.token;
            t.f.set(requestToken);
            final com.google.android.gms.common.api.a_2.f_2 f = this.manager.B.o.get(null);
            // Throws with this message when no client is registered under the null key.
            com.google.android.gms.common.internal.d_2.j(f, "Appropriate Api was not requested.");
            if (!f.isConnected() && this.manager.v.containsKey(null)) {
                t.j(new Status(17, (String) null));
            }
            else {
                t.i(f);
            }
        }
        catch (DeadObjectException ex) {
            final com.google.android.gms.common.api.internal.j_2 manager = this.manager;
            final ReconnectCallback reconnectCallback = new ReconnectCallback(this, this);
            // Its handle method repeats onSuspended's steps with cause 1.
            manager.e.sendMessage(manager.e.obtainMessage(1, (Object) reconnectCallback));
        }
        // The same call object is returned whether it ran, was failed with a status or hit a dead
        // object.
        return t;
    }

    @Override
    public final void onConnected(final Bundle bundle) {
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void onSuspended(final int n) {
        this.manager.d(null);
        this.manager.C.a(n, false);
    }

    @Override
    public final void connect() {
    }

    @Override
    public final boolean disconnect() {
        // Throws NullPointerException when the manager's B is unset, before d is called.
        Objects.requireNonNull(this.manager.B);
        this.manager.d(null);
        return true;
    }

    @Override
    public final void onFailure(final ConnectionOutcome outcome, final com.google.android.gms.common.api.a_2<?> api, final boolean b) {
    }
}
