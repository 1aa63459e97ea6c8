// Stand-in for Tink's EngineWrapper (R8 name gd): zza_2 gets an engine by algorithm.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface gd {
    Object zza_2(String algorithm) throws GeneralSecurityException;
}
