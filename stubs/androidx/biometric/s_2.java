// Stand-in for AndroidX BiometricManager's injector (R8 name s_2).
package androidx.biometric;

import android.content.Context;

public final class s_2 {
    public final Context context;

    public s_2(Context context, int kind) {
        this.context = context;
    }
}
