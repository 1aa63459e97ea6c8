// Stand-in for a Glide digest holder (R8 name x1.h_2).
package x1;

import java.security.MessageDigest;

public class h_2 {
    public final MessageDigest digest;

    public h_2(MessageDigest digest) {
        this.digest = digest;
    }
}
