/*
 * Lazily creates one process-wide runner bound to a dedicated "MLHandler" HandlerThread.
 * Separately, runAsync hands a callable and a fresh TaskCompletionSource to TaskExecutor and
 * returns that source's task, without ever touching the singleton or its handler.
 */
package app.auth;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MlTaskRunner {
    public static MlTaskRunner instance;
    public static final Object lock = new Object();
    public final ipc.MainHandler handler;

    public MlTaskRunner(Looper looper) {
        this.handler = new ipc.MainHandler(looper, 1);
    }

    public static MlTaskRunner getInstance() {
        // Holding the lock means concurrent first calls start only one thread.
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper blocks until the started thread's looper exists.
                Looper looper = handlerThread.getLooper();
                instance = new MlTaskRunner(looper);
            }
            return instance;
        }
    }

    public static Task runAsync(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        androidx.appcompat.widget.k_2 task = new androidx.appcompat.widget.k_2(callable, taskCompletionSource, 28);
        TaskExecutor.INSTANCE.execute(task);
        return taskCompletionSource.getTask();
    }
}
