// Stand-in for Tink's X25519 HPKE key pair (R8 name h7_2): a private, b public bytes.
package com.google.android.gms.internal.firebase_auth_api;

public class h7_2 implements e7_2 {
    public Bytes a;
    public Bytes b;

    /** Tink's Bytes: a the bytes. */
    public static class Bytes {
        public byte[] a;
    }
}
