// Stand-in for GreedyGame's Ad (not served): a served ad and its partner in e.
package com.greedygame.core.network.model.responses;

public class Ad {
    public final Partner e;

    public Ad(Partner partner) {
        e = partner;
    }
}
