// Stand-in for a datatransport SQLiteEventStore query function: only the members this app calls.
package app.queries;

import java.util.ArrayList;

import app.eventstore.StoreFunction;

public class StoreQuery implements StoreFunction {
    public StoreQuery(int kind) {}

    public Object apply(Object input) { return new ArrayList(); }
}
