// Stand-in for AndroidX BiometricManager (a device): the device has a sensor only when BiometricPrompt.sensor is set.
package androidx.biometric;

import android.content.Context;

public final class BiometricManager {
    public static final int BIOMETRIC_SUCCESS = 0;
    public static final int BIOMETRIC_ERROR_HW_UNAVAILABLE = 1;
    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 11;
    public static final int BIOMETRIC_ERROR_NO_HARDWARE = 12;

    public final Context context;

    private BiometricManager(Context context) {
        this.context = context;
    }

    public static BiometricManager from(Context context) {
        return new BiometricManager(context);
    }

    /**
     * Ignores authenticators and never returns NONE_ENROLLED, unlike AndroidX.
     */
    public int canAuthenticate(int authenticators) {
        return BiometricPrompt.sensor ? BIOMETRIC_SUCCESS : BIOMETRIC_ERROR_NO_HARDWARE;
    }

    public interface Authenticators {
        int BIOMETRIC_STRONG = 15;
    }
}
