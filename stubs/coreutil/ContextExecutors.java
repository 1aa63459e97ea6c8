// Stand-in for AndroidX ContextCompat.getMainExecutor under a renamed name.
package coreutil;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
