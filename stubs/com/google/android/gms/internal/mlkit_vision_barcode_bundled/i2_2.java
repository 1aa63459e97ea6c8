// Stand-in for ML Kit barcode bundled protobuf-lite internals (MessageLiteOrBuilder, R8 name i2_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface i2_2 {
}
