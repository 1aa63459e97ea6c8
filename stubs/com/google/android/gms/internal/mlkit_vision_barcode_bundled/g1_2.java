// Stand-in for ML Kit barcode bundled protobuf-lite internals (FloatArrayList, R8 name g1_2; d = EMPTY, b = array, c = size): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class g1_2 extends o0_2 implements p1_2 {
    public static final g1_2 d = new g1_2(new float[0], 0, false);
    public float[] b;
    public int c;

    public g1_2(float[] array, int size, boolean mutable) {
        this.b = array;
        this.c = size;
        this.a = mutable;
    }

    public int size() {
        return c;
    }

    /** addFloat. */
    public void e(float value) {
    }
}
