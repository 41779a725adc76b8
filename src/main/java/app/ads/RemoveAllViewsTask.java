/*
 * Runnable that removes every child view from a GGAdview passed in as an Object. Any other object
 * fails the cast in run.
 */
package app.ads;

import com.greedygame.core.adview.general.GGAdview;

public final class RemoveAllViewsTask implements Runnable {
    public final Object target;

    public RemoveAllViewsTask(Object obj) {
        this.target = obj;
    }

    public final void run() {
        ((GGAdview) this.target).removeAllViews();
    }
}
