// Stand-in for Firebase Auth's FirebaseAuth: a the app, e the API client, f the signed-in user, i the tenant; no service behind it.
package com.google.firebase.auth;

import authimpl.FirebaseUserImpl;

import com.google.android.gms.internal.firebase_auth_api.b_2;

public class FirebaseAuth {
    public static FirebaseAuth instance;

    public Object a;
    public final b_2 e = new b_2(this);
    public FirebaseUserImpl f;
    public String i;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
