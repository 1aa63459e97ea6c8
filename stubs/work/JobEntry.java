// Stand-in for CameraView's orchestrator completion holder (renamed): only the members this app reads.
package work;

public class JobEntry {
    public Object job, orchestrator;
}
