// Stand-in for the immutable map bundled in the Mobile Ads SDK (compile-level only).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

/**
 * This map can be changed, while an immutable map throws UnsupportedOperationException on put.
 */
public class k7_2<K, V> extends HashMap<K, V> {
}
