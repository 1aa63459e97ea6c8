// Stand-in for Firebase Auth's call callback (R8 name u3_2): b the holder, c the logger; l reports a failure.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public class u3_2 {
    public c_2 b;
    public Object c;

    public void l(Status status) {}
}
