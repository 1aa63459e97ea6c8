// Stand-in for Firebase Analytics' internal task runner: only the members this app calls.
package analytics;

public class AppMeasurementTasks {
    public void checkThread() {}

    public void checkInitialized() {}

    public ConfigSnapshot createSnapshot(boolean b) { return null; }

    public void runTask(Runnable task) {}
}
