// Stand-in for AndroidX BiometricPrompt (a device): authenticate = j. No sensor unless a test sets one and presents a finger.
package fingerprint;

import android.app.Activity;

import androidx.biometric.v_2;
import androidx.biometric.w_2;

import java.util.concurrent.Executor;

public final class FingerprintPrompt {
    /** Whether the device has an enrolled fingerprint sensor. */
    public static boolean sensor = false;
    /** The prompt now waiting for a finger, if any. */
    public static FingerprintPrompt showing;

    public final Activity activity;
    public final Executor executor;
    public final w_2 callback;
    public v_2 info;

    public FingerprintPrompt(Activity activity, Executor executor, w_2 callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }

    /** Shows the prompt; without a sensor it fails at once with ERROR_HW_NOT_PRESENT (12). */
    public void j(v_2 info) {
        this.info = info;
        if (!sensor) {
            executor.execute(() -> callback.a(12, "Perangkat tidak memiliki sensor sidik jari"));
            return;
        }
        showing = this;
    }

    /** A finger on the sensor: recognised or not. */
    public static void present(boolean recognised) {
        FingerprintPrompt prompt = showing;
        if (prompt == null) return;
        if (recognised) {
            showing = null;
            prompt.executor.execute(() -> prompt.callback.c(null));
        } else {
            prompt.executor.execute(prompt.callback::b);
        }
    }

    /** The negative button: ERROR_NEGATIVE_BUTTON (13). */
    public static void cancel() {
        FingerprintPrompt prompt = showing;
        if (prompt == null) return;
        showing = null;
        prompt.executor.execute(() -> prompt.callback.a(13, prompt.info == null ? "" : prompt.info.d));
    }
}
