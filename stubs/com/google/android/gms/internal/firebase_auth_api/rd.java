// Stand-in for a Firebase Auth response handler (R8 name rd).
package com.google.android.gms.internal.firebase_auth_api;

public class rd {
    public rd(Object owner, u3_2 callback, int kind) {}
}
