/*
 * Handler that delivers messages on whatever Looper is passed to its constructor. The second
 * constructor also installs a Handler.Callback, which sees each message first and skips
 * handleMessage when it returns true.
 */
package ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, int kind) {
        super(looper);
        switch (kind){
            case 1:
                Looper.getMainLooper();
                break;
            case 2:
                Looper.getMainLooper();
                break;
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public MainHandler(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        switch (kind){
            case 1:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }
}
