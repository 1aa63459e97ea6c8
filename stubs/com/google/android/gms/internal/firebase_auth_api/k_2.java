// Stand-in for Firebase Auth's REST client (R8 name k_2): a and c the endpoints, f the API key.
package com.google.android.gms.internal.firebase_auth_api;

public class k_2 {
    public e.h0_2 a;
    public e.h0_2 c;
    public String f;
}
