/*
 * A thin wrapper over findViewById, which searches the view and its descendants.
 */
package util;

import android.view.View;

/**
 * Looks up a child view by id; null when the view has none.
 */
public class ViewFinder {
    public static View findView(View view, int id) {
        return view.findViewById(id);
    }
}
