// Stand-in for Tink's HPKE constants and labels (R8 name g7_2).
package com.google.android.gms.internal.firebase_auth_api;

public final class g7_2 {
    public static final byte[] b = {0, 32};
    public static final byte[] f = {0, 1};
    public static final byte[] m = "KEM".getBytes(i8_2.a);
    public static final byte[] o = "HPKE-v1".getBytes(i8_2.a);

    /** labeledExpand info: not built here. */
    public static byte[] c(String label, byte[] info, byte[] suiteId, int length) {
        return new byte[0];
    }
}
