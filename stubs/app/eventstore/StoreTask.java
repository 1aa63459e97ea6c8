// Stand-in for a datatransport SQLiteEventStore transaction function: only the members this app calls.
package app.eventstore;

public class StoreTask implements StoreFunction {
    public StoreTask(SqliteEventStore store, int kind) {}

    public Object apply(Object input) { return null; }
}
