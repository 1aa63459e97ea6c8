// Stand-in for Firebase Auth's sign-in-anonymously call (R8 name td).
package com.google.android.gms.internal.firebase_auth_api;

public class td extends m_2 {
    public final String tenantId;

    public td(int kind, String tenantId) {
        super(kind);
        this.tenantId = tenantId;
    }
}
