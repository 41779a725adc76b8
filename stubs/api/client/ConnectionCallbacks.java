// Stand-in for Play services' API-client connection callbacks (compile-level only).
package api.client;

import android.os.Bundle;

import connection.ConnectionOutcome;

import result.CallResult;

public interface ConnectionCallbacks {
    <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends CallResult, A>> T execute(T t);

    void onConnected(Bundle bundle);

    void begin();

    void onSuspended(int cause);

    void connect();

    boolean disconnect();

    void onFailure(ConnectionOutcome outcome, com.google.android.gms.common.api.a_2<?> api, boolean optional);
}
