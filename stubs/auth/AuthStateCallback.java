// Stand-in for Firebase Auth's sign-in result callback under a renamed name.
package auth;

import com.google.firebase.auth.FirebaseAuth;

public class AuthStateCallback {
    public final FirebaseAuth auth;

    public AuthStateCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
