// Stand-in for a datatransport SQLiteEventStore cleanup function: only the members this app calls.
package app.eventstore;

public class CutoffFunction implements StoreFunction {
    public CutoffFunction(SqliteEventStore store, int kind, long cutoff) {}

    public Object apply(Object input) { return 0; }
}
