// Stand-in for datatransport SynchronizationGuard.CriticalSection.
package app.sync;

public interface GuardedAction {
    Object execute();
}
