// Stand-in for DataTransport's SQLite event store (compile-level only).
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public Long getContextId(SQLiteDatabase db, com.google.android.datatransport.runtime.d_2 context) {
        return null;
    }

    /**
     * Returns null in this stub, whereas DataTransport's event store opens and hands back a
     * writable SQLite database.
     */
    public SQLiteDatabase getDatabase() {
        return null;
    }

    public interface DbFunction {
        Object apply(Object db);
    }
}
