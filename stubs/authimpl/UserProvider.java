// Stand-in for Firebase Auth's AuthResult implementation under a renamed name.
package authimpl;

public class UserProvider {
    public final FirebaseUserImpl user;

    public UserProvider(FirebaseUserImpl user) {
        this.user = user;
    }
}
