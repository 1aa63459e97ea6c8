// Stand-in for AndroidX biometric's handler executor (R8 name n_2): runs commands on the handler.
package androidx.biometric;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class n_2 implements Executor {
    public final Handler handler;

    public n_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
