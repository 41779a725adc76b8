// Stand-in for GreedyGame's mediation ad state (not served).
package mediation;

import com.greedygame.core.network.model.responses.Ad;

public class AdState {
    public boolean isLoaded;
    public Ad ad;
}
