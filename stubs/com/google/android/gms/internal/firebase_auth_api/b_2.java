// Stand-in for Firebase Auth's API client (R8 name b_2): b runs a call; no service behind it, a sign-in call gives an anonymous user.
package com.google.android.gms.internal.firebase_auth_api;

import authimpl.FirebaseUserImpl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class b_2 {
    public final FirebaseAuth auth;

    public b_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public Task b(m_2 call) {
        if (call instanceof td && auth.f == null) {
            FirebaseUserImpl user = new FirebaseUserImpl();
            user.newUser = true;
            auth.f = user;
        }
        return Tasks.forResult(auth.f);
    }
}
