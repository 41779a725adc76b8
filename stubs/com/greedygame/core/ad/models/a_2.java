// Stand-in for GreedyGame's ad state enum (not served).
package com.greedygame.core.ad.models;

public enum a_2 {
    LOADED, FAILED_TO_LOAD, OPENED, FAILED_TO_OPEN, CLOSED
}
