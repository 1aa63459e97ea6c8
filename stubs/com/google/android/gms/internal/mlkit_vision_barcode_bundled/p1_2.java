// Stand-in for ML Kit barcode bundled protobuf-lite internals (FloatList, R8 name p1_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface p1_2 {
    int size();
}
