// Stand-in for ML Kit barcode bundled protobuf-lite internals (a message field type, R8 name j3_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class j3_2 {
}
