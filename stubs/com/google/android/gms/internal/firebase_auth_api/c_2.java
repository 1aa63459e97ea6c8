// Stand-in for a Firebase Auth callback holder (R8 name c_2).
package com.google.android.gms.internal.firebase_auth_api;

public class c_2 {
}
