// Stand-in for Firebase Auth's response marker interface (R8 name j_2).
package com.google.android.gms.internal.firebase_auth_api;

public interface j_2 {
}
