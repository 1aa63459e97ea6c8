// Stand-in for AndroidX biometric's FingerprintDialogFragment (R8 name g0_2): only the fields this app reads.
package androidx.biometric;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

public class g0_2 {
    public final Handler C0 = new Handler(Looper.getMainLooper());
    public Runnable D0;
    public State E0 = new State();
    public int F0;
    public int G0;
    public ImageView H0;
    public TextView I0;
    public Context context;

    public Context m() {
        return context;
    }

    /** The dialog's view model: y is the fingerprint dialog state. */
    public static class State {
        public int y;
    }
}
