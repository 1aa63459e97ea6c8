// Stand-in for Firebase Analytics' internal callback task: only the members this app calls.
package callbacks;

import analytics.AppMeasurementTasks;
import analytics.ConfigSnapshot;
import com.google.android.gms.internal.measurement.l0_2;

public class CallbackTask implements Runnable {
    public CallbackTask(AppMeasurementTasks tasks, ConfigSnapshot snapshot, l0_2 callback, int kind) {}

    public void run() {}
}
