// Stand-in for the Mobile Ads SDK's internal registry of ad entries (compile-level only).
package app.touch;

import android.util.SparseArray;

public class EntryRegistry {
    public final SparseArray<Entry> entries = new SparseArray<>();

    public interface Entry {
        void f();
    }
}
