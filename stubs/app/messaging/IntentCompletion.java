// Stand-in for Firebase Messaging's WakeLockHolder completion: only the members this app calls.
package app.messaging;

import android.content.Intent;

public class IntentCompletion {
    public static void finish(Intent intent) {}
}
