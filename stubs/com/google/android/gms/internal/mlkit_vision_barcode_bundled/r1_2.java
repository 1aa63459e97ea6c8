// Stand-in for ML Kit barcode bundled protobuf-lite internals (ProtobufList, R8 name r1_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface r1_2 {
    int size();

    r1_2 zzd(int capacity);

    boolean add(Object element);
}
