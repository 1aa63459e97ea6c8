// Stand-in for AndroidX BiometricPrompt (a device): no sensor unless a test sets one and presents a finger.
package androidx.biometric;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class BiometricPrompt {
    public static final int ERROR_HW_NOT_PRESENT = 12;
    public static final int ERROR_NEGATIVE_BUTTON = 13;

    /** Whether the device has an enrolled fingerprint sensor. */
    public static boolean sensor = false;
    /** The prompt now waiting for a finger, if any. */
    public static BiometricPrompt showing;

    public final Activity activity;
    public final Executor executor;
    public final AuthenticationCallback callback;
    public PromptInfo info;

    /**
     * Takes a plain Activity, unlike AndroidX, which needs a FragmentActivity or Fragment.
     */
    public BiometricPrompt(Activity activity, Executor executor, AuthenticationCallback callback) {
        this.activity = activity;
        this.executor = executor;
        this.callback = callback;
    }

    /** Shows the prompt; without a sensor it fails at once with ERROR_HW_NOT_PRESENT. */
    public void authenticate(PromptInfo info) {
        this.info = info;
        if (!sensor) {
            executor.execute(() -> callback.onAuthenticationError(ERROR_HW_NOT_PRESENT, "Perangkat tidak memiliki sensor sidik jari"));
            return;
        }
        showing = this;
    }

    /** A finger on the sensor: recognised or not. */
    public static void present(boolean recognised) {
        BiometricPrompt prompt = showing;
        if (prompt == null) return;
        if (recognised) {
            showing = null;
            prompt.executor.execute(() -> prompt.callback.onAuthenticationSucceeded(new AuthenticationResult()));
        } else {
            prompt.executor.execute(prompt.callback::onAuthenticationFailed);
        }
    }

    /** The negative button: ERROR_NEGATIVE_BUTTON. */
    public static void cancel() {
        BiometricPrompt prompt = showing;
        if (prompt == null) return;
        showing = null;
        prompt.executor.execute(() -> prompt.callback.onAuthenticationError(ERROR_NEGATIVE_BUTTON, prompt.info == null ? "" : prompt.info.negativeButtonText));
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationFailed() {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }
    }

    public static final class AuthenticationResult {
    }

    public static final class PromptInfo {
        public final CharSequence title;
        public final CharSequence subtitle;
        public final CharSequence negativeButtonText;

        PromptInfo(CharSequence title, CharSequence subtitle, CharSequence negativeButtonText) {
            this.title = title;
            this.subtitle = subtitle;
            this.negativeButtonText = negativeButtonText;
        }

        public static final class Builder {
            private CharSequence title;
            private CharSequence subtitle;
            private CharSequence negativeButtonText;

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder setNegativeButtonText(CharSequence negativeButtonText) {
                this.negativeButtonText = negativeButtonText;
                return this;
            }

            /**
             * Builds with any fields, unlike AndroidX, whose build throws IllegalArgumentException
             * when the title is empty or negative button text is missing.
             */
            public PromptInfo build() {
                return new PromptInfo(title, subtitle, negativeButtonText);
            }
        }
    }
}
