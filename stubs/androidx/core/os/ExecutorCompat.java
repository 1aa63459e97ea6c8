// Stand-in for AndroidX ExecutorCompat: an executor that posts commands to a handler.
package androidx.core.os;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorCompat {
    public static Executor create(Handler handler) {
        return handler::post;
    }
}
