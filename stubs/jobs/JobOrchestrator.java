// Stand-in for CameraView's CameraOrchestrator (renamed): only the members this app calls.
package jobs;

public class JobOrchestrator {
    public static final Logger LOG = new Logger();
    public final Object lock = new Object();
    public Object callback;

    public static void removeJob(JobOrchestrator orchestrator, Job job) {}

    /** Stand-in for CameraView's CameraLogger. */
    public static class Logger {
        public void log(int level, Object... data) {}
    }
}
