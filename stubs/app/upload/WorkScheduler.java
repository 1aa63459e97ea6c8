// Stand-in for datatransport WorkScheduler.
package app.upload;

import app.context.EventContext;

public interface WorkScheduler {
    void schedule(EventContext context, int attempt, boolean force);
}
