// Stand-in for Firebase Messaging's pending intent result: only the members this app calls.
package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingResult {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
