// Stand-in for GreedyGame's internal Volley cache dispatcher (compile-level only).
package com.greedygame.network;

import java.util.concurrent.BlockingQueue;

public class b_2 {
    public BlockingQueue<d_2<?>> b;
}
