// Stand-in for GreedyGame's UI holder (not served): a_3 is the kind of ad shown.
package com.greedygame.core.uii;

public class a_2 {
    public enum a_3 {
        APP_OPEN
    }
}
