// Stand-in for Firebase Auth GenericIdpActivity: only the members this app calls (compile-only).
package com.google.firebase.auth.internal;

public class GenericIdpActivity {
    public static r5.r T;
}
