// Stand-in for AndroidX BiometricPrompt.PromptInfo and its Builder (R8 name v_2): a title, b subtitle, d negative text, a() build.
package androidx.biometric;

public final class v_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;

    public v_2 a() {
        return this;
    }
}
