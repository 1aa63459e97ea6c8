// Stand-in for CameraView's orchestrator job (renamed): only the members this app reads.
package jobs;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Job {
    public String name;
    public boolean reportErrors;
    public TaskCompletionSource source;
}
