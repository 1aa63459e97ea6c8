// Stand-in for ML Kit barcode bundled protobuf-lite internals (RawMessageInfo, R8 name p2_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class p2_2 {
    public p2_2(l1_2 defaultInstance, String info, Object[] objects) {
    }
}
