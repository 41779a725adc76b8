// Stand-in for GreedyGame's mediated ad base class (not served).
package com.greedygame.sdkx.core;

public class a_2 {
}
