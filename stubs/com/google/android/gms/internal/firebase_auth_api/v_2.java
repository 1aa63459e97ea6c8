// Stand-in for Firebase Auth's email link response (R8 name v_2).
package com.google.android.gms.internal.firebase_auth_api;

public class v_2 implements j_2 {
}
