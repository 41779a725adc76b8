// Stand-in for GreedyGame's ad load error (not served).
package aderror;

public class AdLoadError {
}
