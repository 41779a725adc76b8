/*
 * Runnable that clears all child views of the GGAdview it holds. A target of another class fails
 * the cast in run.
 */
package app.ads;

import com.greedygame.core.adview.general.GGAdview;

public final class RemoveViewsTask implements Runnable {

    public final Object target;

    public RemoveViewsTask(Object obj) {
        this.target = obj;
    }

    public final void run() {
        ((GGAdview) this.target).removeAllViews();
    }
}
