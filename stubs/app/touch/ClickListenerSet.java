// Stand-in for the Mobile Ads SDK's internal set of click listeners (compile-level only).
package app.touch;

import java.util.function.Consumer;

public class ClickListenerSet {
    public void dispatch(Consumer<AdClickListener> call) {
    }
}
