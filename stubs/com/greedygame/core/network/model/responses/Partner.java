// Stand-in for GreedyGame's Partner (not served): the network that serves an ad.
package com.greedygame.core.network.model.responses;

public class Partner {
    public final String name;

    public Partner(String name) {
        this.name = name;
    }
}
