// Stand-in for GreedyGame's observable ad state (not served).
package observables;

import com.greedygame.core.ad.models.a_2;

import java.util.ArrayList;
import java.util.List;

public class AdStateObservable {
    public a_2 state;
    public final List<Runnable> observers = new ArrayList<>();

    public void notifyObservers() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
