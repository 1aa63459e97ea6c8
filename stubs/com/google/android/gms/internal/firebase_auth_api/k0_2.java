// Stand-in for a Firebase Auth internal result type (R8 name k0_2).
package com.google.android.gms.internal.firebase_auth_api;

public class k0_2 {
}
