// Stand-in for AndroidX BiometricManager (R8 name t_2): canAuthenticate = a.
package androidx.biometric;

import fingerprint.FingerprintPrompt;

public final class t_2 {
    public final s_2 injector;

    public t_2(s_2 injector) {
        this.injector = injector;
    }

    /** 0 success, 12 no hardware: the device has a sensor only when FingerprintPrompt.sensor is set. */
    public int a(int authenticators) {
        return FingerprintPrompt.sensor ? 0 : 12;
    }
}
