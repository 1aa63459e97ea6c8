// Stand-in for Firebase Auth's internal user class (zzaf) under a renamed name.
package authimpl;

public class FirebaseUserImpl {
    public boolean anonymous = true;
    public boolean newUser;

    public boolean isAnonymous() {
        return anonymous;
    }
}
