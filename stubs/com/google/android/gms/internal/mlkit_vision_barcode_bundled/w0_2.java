// Stand-in for ML Kit barcode bundled protobuf-lite internals (ByteString, R8 name w0_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class w0_2 {
    public static final w0_2 b = new w0_2();
}
