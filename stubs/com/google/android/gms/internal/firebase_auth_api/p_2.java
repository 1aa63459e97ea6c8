// Stand-in for Firebase Auth's token request (R8 name p_2).
package com.google.android.gms.internal.firebase_auth_api;

public class p_2 {
    public final String refreshToken;

    public p_2(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
