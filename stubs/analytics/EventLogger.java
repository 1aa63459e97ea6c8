// Stand-in for Firebase Analytics' internal event logger: only the members this app calls.
package analytics;

import android.os.Bundle;

public class EventLogger {
    public Object viewModel;
    public ActionSet.Channel verbose = new ActionSet.Channel();

    public void logInternal(String origin, String name, Bundle params) {}

    public void logEvent(String origin, String name, long time, Bundle params, boolean b1, boolean b2, boolean b3, String s) {}
}
