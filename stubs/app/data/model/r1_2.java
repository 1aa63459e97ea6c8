// Stand-in for Tink's Bytes (R8 name r1_2): f = concat.
package app.data.model;

import java.io.ByteArrayOutputStream;

public final class r1_2 {
    public static byte[] f(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
