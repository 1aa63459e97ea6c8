// Stand-in for Firebase Auth's recaptcha-wrapped call (renamed): only the member this app calls.
package app.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaCall {
    Task withToken(String token);
}
