// Stand-in for Firebase Auth's token response (R8 name a0_2): a the refresh token; m = still valid.
package com.google.android.gms.internal.firebase_auth_api;

public class a0_2 implements j_2 {
    public String a;

    public static a0_2 e(String token) {
        a0_2 response = new a0_2();
        response.a = token;
        return response;
    }

    public boolean m() {
        return false;
    }
}
