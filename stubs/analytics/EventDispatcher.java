// Stand-in for Firebase Analytics' internal event dispatcher: only the members this app calls.
package analytics;

import android.os.Bundle;

public class EventDispatcher {
    public static void fillBundle(ConfigSnapshot snapshot, Bundle params, boolean b) {}

    public void deliverBoolean(com.google.android.gms.internal.measurement.l0_2 callback, boolean value) {}
}
