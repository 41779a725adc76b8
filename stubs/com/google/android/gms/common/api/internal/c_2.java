// Stand-in for Play services' API manager and its per-client connection (compile-level only).
package com.google.android.gms.common.api.internal;

import java.util.Set;

import account.AccountAccess;
import api.client.SignInCallback;
import com.google.android.gms.common.api.Scope;
import connection.ConnectionOutcome;

public class c_2 {
    public static class c_3 implements SignInCallback {
        public com.google.android.gms.common.api.a_2.f_2 a;
        public AccountAccess c;
        public Set<Scope> d;
        public boolean e;

        public void b(ConnectionOutcome outcome) {
        }
    }
}
