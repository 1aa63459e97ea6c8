/*
 * Holds numeric settings. offset_ and size_ are set through setters that OR bits 1 and 2 into
 * bitField0. Two float lists, xCoord_ and yCoord_, are grown by addXCoord and addYCoord. Each add
 * method casts its list to g1_2, rebuilds it with Arrays.copyOf when the o0_2 flag a is false, and
 * then appends the value through e. ShapeList.addShapes collects instances of this class.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

import java.util.Arrays;

public final class ShapeParams extends l1_2 implements i2_2 {
    private static final ShapeParams DEFAULT_INSTANCE;
    private int bitField0;
    private int offset_;
    private p1_2 xCoord_;
    private p1_2 yCoord_;
    private int limit_;
    private int size_;
    private int count_;

    static {
        ShapeParams messagetype = new ShapeParams();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(ShapeParams.class, messagetype);
    }

    public ShapeParams() {
        // xCoord_ and yCoord_ start as one shared g1_2.d object. Each add method replaces only its
        // own field when it rebuilds, so after a rebuild the two lists no longer share that
        // object.
        g1_2 empty = g1_2.d;
        this.yCoord_ = empty;
        this.xCoord_ = empty;
    }

    public static ShapeParamsBuilder newBuilder() {
        return (ShapeParamsBuilder) DEFAULT_INSTANCE.d();
    }

    public static ShapeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSize(ShapeParams params, int size) {
        params.bitField0 |= 2;
        params.size_ = size;
    }

    public static void addXCoord(ShapeParams params, float x) {
        // An immutable list is copied into a mutable one with doubled capacity first.
        if (!((o0_2) params.xCoord_).a) {
            int size = params.xCoord_.size();
            // capacity is 10 for an empty list and twice the size otherwise, so 4 values give 8.
            // For a size above 1,073,741,823 the sum overflows to a negative number, and then
            // either the guard below or Arrays.copyOf (NegativeArraySizeException) throws.
            int capacity = size == 0 ? 10 : size + size;
            g1_2 current = (g1_2) params.xCoord_;
            // The new array must have room for current.c entries, because current.c is passed on
            // to the new g1_2 unchanged; a smaller capacity throws IllegalArgumentException.
            if (capacity < current.c) {
                throw new IllegalArgumentException();
            }
            // Arrays.copyOf fills the extra slots with 0.0f, and the new g1_2 is built with true
            // as its last argument.
            params.xCoord_ = new g1_2(Arrays.copyOf(current.b, capacity), current.c, true);
        }

        ((g1_2)params.xCoord_).e(x);
    }

    public static void addYCoord(ShapeParams params, float y) {
        // Same steps as addXCoord, applied to yCoord_ alone.
        if (!((o0_2) params.yCoord_).a) {
            int size = params.yCoord_.size();
            int capacity = size == 0 ? 10 : size + size;
            g1_2 current = (g1_2) params.yCoord_;
            if (capacity < current.c) {
                throw new IllegalArgumentException();
            }
            params.yCoord_ = new g1_2(Arrays.copyOf(current.b, capacity), current.c, true);
        }
        ((g1_2) params.yCoord_).e(y);
    }

    public static void setOffset(ShapeParams params, int offset) {
        // Bit 1 stands for offset_; together with setSize, bitField0 becomes 1 | 2 = 3.
        params.bitField0 |= 1;
        params.offset_ = offset;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ShapeParams();
            case 4:
                return new ShapeParamsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
