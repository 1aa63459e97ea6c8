package app.data.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** ContextCompat.startActivity as the app calls it: the context starts the intent. */
public final class ActivityLauncher {
    public static void launch(Context context, Activity activity, Intent intent) {
        context.startActivity(intent);
    }
}
