// Stand-in for ML Kit barcode bundled protobuf-lite internals (GeneratedMessageLite.Builder, R8 name h1_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class h1_2 {
    public final l1_2 defaultInstance;

    public h1_2(l1_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
