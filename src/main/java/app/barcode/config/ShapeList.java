/*
 * Keeps a list of ShapeParams in shapes_, which starts as the shared o2_2.d object. addShapes
 * appends to it, first swapping shapes_ for a resized list when the o0_2 flag a reads false. The
 * usual single DEFAULT_INSTANCE, newBuilder and n dispatch surround this list.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r1_2;

public final class ShapeList extends l1_2 implements i2_2 {
    private static final ShapeList DEFAULT_INSTANCE;
    private r1_2 shapes_;

    static {
        ShapeList messagetype = new ShapeList();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(ShapeList.class, messagetype);
    }

    public ShapeList() {
        this.shapes_ = o2_2.d;
    }

    public static ShapeListBuilder newBuilder() {
        return (ShapeListBuilder) DEFAULT_INSTANCE.d();
    }

    public static ShapeList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addShapes(ShapeList shapes, ShapeParams params) {
        // When the flag a reads false, shapes_ is replaced by zzd(capacity) before the add.
        // capacity is 10 for an empty list and double the size otherwise, so 3 entries give 6. The
        // cast throws ClassCastException if shapes_ is not an o0_2.
        if (!((o0_2) shapes.shapes_).a) {
            int size = shapes.shapes_.size();
            shapes.shapes_ = shapes.shapes_.zzd(size == 0 ? 10 : size + size);
        }

        shapes.shapes_.add(params);
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ShapeParams.class is the same type that addShapes appends to shapes_.
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", ShapeParams.class});
            case 3:
                return new ShapeList();
            case 4:
                return new ShapeListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
