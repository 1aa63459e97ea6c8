// Stand-in for datatransport WorkInitializer: only the members this app calls.
package app.upload;

public class RescheduleTask {
    public Object eventStore, scheduler;
}
