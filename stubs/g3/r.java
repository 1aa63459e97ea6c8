// Stand-in for Tink's HKDF for HPKE (R8 name g3.r): b = MAC length, c = id, e = extract, d = expand.
package g3;

import java.security.GeneralSecurityException;

public interface r {
    int b();

    byte[] c();

    byte[] e(byte[] ikm, byte[] salt) throws GeneralSecurityException;

    byte[] d(byte[] prk, byte[] info, int length) throws GeneralSecurityException;
}
