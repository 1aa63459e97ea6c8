// Stand-in for Firebase Auth's token result callback (R8 name o_2): j on a token, zza on an error.
package com.google.android.gms.internal.firebase_auth_api;

public interface o_2 {
    void j(j_2 result);

    void zza(String error);
}
