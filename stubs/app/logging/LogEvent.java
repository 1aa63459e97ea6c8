// Stand-in for an ML Kit log event (renamed): only the constructor this app calls.
package app.logging;

import app.events.EventStoreFactory;

public class LogEvent {
    public final EventStoreFactory factory;
    public final int kind;

    public LogEvent(EventStoreFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
