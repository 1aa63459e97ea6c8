// Stand-in for a Handler-backed executor (R8 name n1.e_2).
package n1;

import android.os.Handler;

import java.util.concurrent.Executor;

public class e_2 implements Executor {
    public final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
