// Stand-in for a datatransport worker (renamed): only the constructor this app calls.
package scheduling;

import java.util.concurrent.Executor;

public class Worker {
    public Worker(Executor executor, cache.Cache cache, jobs.Loader loader, storage.SqliteTransactionHost host, sync.Sensor sensor) {}
}
