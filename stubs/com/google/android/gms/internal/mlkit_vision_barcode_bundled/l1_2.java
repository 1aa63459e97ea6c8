// Stand-in for ML Kit barcode bundled protobuf-lite internals (GeneratedMessageLite, R8 name l1_2): compile-only.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class l1_2 {
    /** registerDefaultInstance. */
    public static void i(Class<?> type, l1_2 defaultInstance) {
    }

    /** createBuilder. */
    public final h1_2 d() {
        return (h1_2) n(5, null);
    }

    /** dynamicMethod. */
    public Object n(int methodToInvoke, l1_2 arg) {
        return null;
    }
}
