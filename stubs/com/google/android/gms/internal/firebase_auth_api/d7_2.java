// Stand-in for Tink's HPKE KEM (R8 name d7_2): b decapsulates, zzb the KEM id.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface d7_2 {
    byte[] b(byte[] encapsulatedKey, e7_2 recipientKey) throws GeneralSecurityException;

    byte[] zzb() throws GeneralSecurityException;
}
