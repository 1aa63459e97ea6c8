// Stand-in for a datatransport event metadata pair: only the members this app calls.
package app.eventstore;

public class EventAttribute {
    public EventAttribute(String key, String value) {}
}
