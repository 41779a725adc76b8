// Stand-in for GreedyGame's internal Volley request (compile-level only).
package com.greedygame.network;

import app.network.VolleyError;

public class d_2<T> {
    public final Object e = new Object();
    public boolean z;

    public void a(String marker) {
    }

    public boolean s() {
        return false;
    }

    public void j(String tag) {
    }

    public void g(T response) {
    }

    public void f(VolleyError error) {
    }
}
