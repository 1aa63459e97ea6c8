/*
 * Holds a single value_ typed as Object, together with a bitField0 that starts at 0. The p2_2
 * description built in n names NoValue, NoOptions and TrackerOptions by class, and ValuePairs in
 * turn names ValueHolder in its own description. Its builder is the no-argument OptionSelector.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

public final class ValueHolder extends l1_2 implements i2_2 {
    private static final ValueHolder DEFAULT_INSTANCE;
    private Object value_;
    private int bitField0 = 0;

    static {
        ValueHolder messagetype = new ValueHolder();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(ValueHolder.class, messagetype);
    }

    public ValueHolder() {
    }

    public static ValueHolder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", NoValue.class, NoOptions.class, TrackerOptions.class});
            case 3:
                return new ValueHolder();
            case 4:
                // The no-argument overload is the one that seeds from ValueHolder's default
                // instance.
                return new OptionSelector();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
