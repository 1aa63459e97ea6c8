// Stand-in for Tink's X25519 (R8 name b2_2): e = computeSharedSecret, not computed here.
package app.data.model;

public final class b2_2 {
    public static byte[] e(byte[] privateKey, byte[] peerPublicKey) {
        return new byte[32];
    }
}
