// Stand-in for ML Kit barcode bundled protobuf-lite internals (AbstractProtobufList, R8 name o0_2; a = isMutable): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class o0_2 {
    public boolean a;
}
