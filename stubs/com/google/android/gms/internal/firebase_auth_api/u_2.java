// Stand-in for Firebase Auth's email link request (R8 name u_2).
package com.google.android.gms.internal.firebase_auth_api;

public class u_2 {
}
