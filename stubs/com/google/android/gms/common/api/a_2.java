// Stand-in for Play services' Api descriptor and its client/option interfaces (compile-level only).
package com.google.android.gms.common.api;

import java.util.Set;

import account.AccountAccess;

public class a_2<O extends a_2.d_2> {
    public interface b_2 {
    }

    public interface d_2 {
        interface c_2 extends d_2 {
        }
    }

    public interface f_2 extends b_2 {
        boolean isConnected();

        void disconnect();

        void getRemoteService(AccountAccess accountAccess, Set<Scope> scopes);
    }
}
