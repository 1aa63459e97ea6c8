// Stand-in for ML Kit barcode bundled protobuf-lite internals (ProtobufArrayList, R8 name o2_2; d = EMPTY): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class o2_2 extends o0_2 implements r1_2 {
    public static final o2_2 d = new o2_2();

    public int size() {
        return 0;
    }

    public r1_2 zzd(int capacity) {
        return this;
    }

    public boolean add(Object element) {
        return false;
    }
}
