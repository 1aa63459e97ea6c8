// Stand-in for Firebase Analytics' internal service component: only the members this app calls.
package analytics;

public class ServiceHolder {
    public Object viewModel, host;

    public void checkThread() {}

    public void checkInitialized() {}

    public void ensureWorkerThread() {}

    public void ensureInitialized() {}
}
