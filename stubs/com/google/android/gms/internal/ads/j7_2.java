// Stand-in for the immutable list bundled in the Mobile Ads SDK (compile-level only).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

import app.touch.ListCursor;

/**
 * This list can be changed, while an immutable list throws UnsupportedOperationException on add.
 */
public class j7_2<E> extends ArrayList<E> {
    public static final ListCursor<Object> b = new ListCursor<>();
}
