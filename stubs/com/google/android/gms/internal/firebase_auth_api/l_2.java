// Stand-in for a Firebase Auth callback holder (R8 name l_2): a the pending call.
package com.google.android.gms.internal.firebase_auth_api;

public class l_2 extends c_2 {
    public m_2 a;
}
