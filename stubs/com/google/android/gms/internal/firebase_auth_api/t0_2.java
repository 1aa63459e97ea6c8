// Stand-in for Tink's engine instance factory (R8 name t0_2): a gets an instance.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.Provider;

public interface t0_2 extends id_2 {
    Object a(String algorithm, Provider provider);
}
