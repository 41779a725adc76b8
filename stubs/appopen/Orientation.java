// Stand-in for GreedyGame's app-open orientation (not served).
package appopen;

public enum Orientation {
    PORTRAIT, LANDSCAPE
}
