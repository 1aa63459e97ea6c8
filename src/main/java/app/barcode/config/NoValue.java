/*
 * Like NoOptions, declares no fields and only serves its shared DEFAULT_INSTANCE through
 * getDefaultInstance and n, handing p2_2 a null array for code 3.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

public final class NoValue extends l1_2 implements i2_2 {
    private static final NoValue DEFAULT_INSTANCE;

    static {
        NoValue messagetype = new NoValue();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(NoValue.class, messagetype);
    }

    public static NoValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", null);
            case 3:
                return new NoValue();
            case 4:
                // Casting null to Object selects the OptionSelector(Object) overload, which seeds
                // from NoValue's default instance.
                return new OptionSelector((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
