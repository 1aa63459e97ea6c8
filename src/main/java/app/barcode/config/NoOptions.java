/*
 * Declares no fields of its own and only serves one DEFAULT_INSTANCE, created at class load,
 * through getDefaultInstance and n. For code 3, n passes p2_2 a null array.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

public final class NoOptions extends l1_2 implements i2_2 {
    private static final NoOptions DEFAULT_INSTANCE;

    static {
        NoOptions messagetype = new NoOptions();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(NoOptions.class, messagetype);
    }

    public static NoOptions getDefaultInstance() {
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
                return new NoOptions();
            case 4:
                // The (NoOptionsTag) cast picks the OptionSelector overload whose super call uses
                // NoOptions' default instance; a null cast to another type would seed a different
                // message.
                return new OptionSelector((NoOptionsTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
