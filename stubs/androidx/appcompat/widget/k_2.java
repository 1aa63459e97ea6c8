// Stand-in for a merged runnable (R8 name k_2): kind 28 runs a callable into a task source, kind 10
// runs a DelayedRunnable's work.
package androidx.appcompat.widget;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Kind 28 settles the task source with the callable's result, or with the Exception it throws; any
 * kind other than 28 or 10 does nothing.
 */
public class k_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public k_2(Callable callable, TaskCompletionSource source, int kind) {
        this.kind = kind;
        this.a = callable;
        this.b = source;
    }

    public k_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 28:
                try {
                    ((TaskCompletionSource) this.b).setResult(((Callable) this.a).call());
                } catch (Exception e) {
                    ((TaskCompletionSource) this.b).setException(e);
                }
                return;
            case 10:
                ((analytics.DelayedRunnable) this.a).execute();
                return;
            default:
        }
    }
}
