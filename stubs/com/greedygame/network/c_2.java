// Stand-in for GreedyGame's internal Volley network dispatcher (compile-level only).
package com.greedygame.network;

public class c_2 {
}
