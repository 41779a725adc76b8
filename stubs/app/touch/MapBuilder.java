// Stand-in for the immutable map builder bundled in the SDK (compile-level only).
package app.touch;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<K, V> {
    public MapBuilder(int expectedSize) {
    }

    public MapBuilder<K, V> put(K key, V value) {
        return this;
    }

    /**
     * Always an empty map, whatever was put, unlike the immutable map builder imitated, which
     * holds the entries.
     */
    public Map<K, V> build() {
        return new HashMap<>();
    }
}
