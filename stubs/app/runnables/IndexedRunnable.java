// Stand-in for ML Kit's log-writing runnable (renamed): writes nothing here.
package app.runnables;

public class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(Object logger, Object event, Object eventType, Object modelHash, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {}
}
