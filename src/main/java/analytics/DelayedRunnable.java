/*
 * Base class for work that runs once after a delay on the main thread. schedule cancels any
 * pending post, records the wall-clock time and posts this instance's callback on one Handler
 * shared by all instances; cancel removes the post again. Subclasses supply execute, and
 * scheduledAt is 0 whenever the task has been cancelled.
 */
package analytics;

import android.os.Handler;

import ipc.MainHandler;
import validation.Checks;

public abstract class DelayedRunnable {

    /**
     * Wall-clock millis at which the latest schedule posted the callback, reset to 0 by cancel;
     * volatile so other threads see the latest write.
     */
    public volatile long scheduledAt;
    public final AppContext service;
    public final androidx.appcompat.widget.k_2 callback;
    public static volatile MainHandler handler;

    public DelayedRunnable(AppContext service) {
        Checks.checkNotNull(service);
        this.service = service;
        // The callback is built once per instance, so cancel can remove exactly what schedule
        // posted.
        this.callback = new androidx.appcompat.widget.k_2(10, this, this.service);
    }

    public final void cancel() {
        this.scheduledAt = 0L;
        this.getHandler().removeCallbacks(this.callback);
    }

    public abstract void execute();

    public final void schedule(long delay) {
        // Cancelling first keeps at most one pending post per instance; a negative delay leaves
        // the task cancelled with scheduledAt at 0.
        this.cancel();
        if (delay >= 0L) {
            this.scheduledAt = System.currentTimeMillis();
            // postDelayed returns false when the looper is exiting; the failure is only logged
            // with the requested delay, and scheduledAt keeps the time just set.
            if (!this.getHandler().postDelayed(this.callback, delay)) {
                this.service.getActions().errorLog.logValue(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    // the main-thread handler is created once and shared by all instances
    public final Handler getHandler() {
        // Double-checked locking: the volatile static lets this fast path skip the lock once the
        // handler exists, and the second null check inside the lock stops two threads each
        // creating one.
        if (handler != null) {
            return handler;
        } else {
            synchronized (DelayedRunnable.class) {
                if (handler == null) {
                    handler = new MainHandler(this.service.getContext().getMainLooper(), 3);
                }

                return handler;
            }
        }
    }

}
