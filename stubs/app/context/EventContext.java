// Stand-in for datatransport's TransportContext: no members are called.
package app.context;

public class EventContext {
}
