// Stand-in for GreedyGame's internal Volley response and its error listener (compile-level only).
package com.greedygame.network;

import app.network.RequestError;
import app.network.VolleyError;

public class e_2<T> {
    public T a;
    public VolleyError c;
    public boolean d;

    public interface a_2 {
        void f(RequestError error);
    }
}
