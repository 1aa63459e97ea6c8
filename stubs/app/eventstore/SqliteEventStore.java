// Stand-in for datatransport SQLiteEventStore: only the members this app calls.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.payload.PayloadEncoding;

/**
 * Nothing is stored: the database is null and transactions return null.
 */
public class SqliteEventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding();
    public Object clock;
    public Config config = new Config();

    public Object inTransaction(StoreFunction function) { return null; }

    public SQLiteDatabase getDatabase() { return null; }

    public static Object withCursor(Cursor cursor, StoreFunction function) { return null; }

    public static class Config {
        public long maxAgeMillis;
    }
}
