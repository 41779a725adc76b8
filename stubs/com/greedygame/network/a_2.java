// Stand-in for GreedyGame's internal Volley network (compile-level only).
package com.greedygame.network;

public interface a_2 {
}
