// Stand-in for DataTransport's event store and its cursor function (compile-level only).
package store;

import eventformat.Encoding;

public interface EventStore {
    Encoding DEFAULT_ENCODING = new Encoding();

    Iterable<com.google.android.datatransport.runtime.d_2> loadActiveContexts();

    Object loadEvents(com.google.android.datatransport.runtime.d_2 context);

    interface CursorFunction {
        Object apply(Object cursor);
    }

    class Entry {
        public Entry(String key, String value, Object extra) {
        }
    }
}
