// Stand-in for a datatransport SQLiteEventStore row function: only the members this app calls.
package app.functions;

import java.util.Map;

import app.eventstore.SqliteEventStore;
import app.eventstore.StoreFunction;
import app.messaging.MetricsBuilder;

public class StoreRowFunction implements StoreFunction {
    public StoreRowFunction(SqliteEventStore store, Map map, MetricsBuilder builder, int kind) {}

    public Object apply(Object input) { return null; }
}
