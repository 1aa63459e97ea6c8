/*
 * Keeps two lists, first_ and second_, that both start as the same shared o2_2.d object, and
 * passes ValueHolder.class twice in its p2_2 description. It declares no setters or add methods.
 * For code 5, n returns an OptionSelector built with the int 0, which picks the overload seeded
 * from ValuePairs.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r1_2;

public final class ValuePairs extends l1_2 implements i2_2 {
    private static final ValuePairs DEFAULT_INSTANCE;
    private r1_2 first_;
    private r1_2 second_;

    static {
        ValuePairs messagetype = new ValuePairs();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(ValuePairs.class, messagetype);
    }

    public ValuePairs() {
        // first_ and second_ refer to one o2_2.d object, so until either is replaced they are the
        // same list.
        o2_2 empty = o2_2.d;
        this.first_ = empty;
        this.second_ = empty;
    }

    public static ValuePairs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", ValueHolder.class, "", ValueHolder.class});
            case 3:
                return new ValuePairs();
            case 4:
                return new OptionSelector(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
