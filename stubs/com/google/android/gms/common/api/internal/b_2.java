// Stand-in for Play services' pending API method call (compile-level only).
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;

import java.util.concurrent.atomic.AtomicReference;

import api.client.RequestToken;
import com.google.android.gms.common.api.Status;
import result.CallResult;

public class b_2<R extends CallResult, A extends com.google.android.gms.common.api.a_2.b_2> {
    public final AtomicReference<RequestToken> f = new AtomicReference<>();

    public void i(com.google.android.gms.common.api.a_2.b_2 client) throws DeadObjectException {
    }

    public void j(Status status) {
    }
}
