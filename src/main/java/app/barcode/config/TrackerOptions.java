/*
 * Holds tracker settings with constructor defaults of mode 1, threshold 0.75 and enabled true, and
 * filter_ set to w0_2.b, while tracking_ stays null. The class declares no setters. For code 5, n
 * hands out an OptionSelector seeded with this class's default instance.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;

public final class TrackerOptions extends l1_2 implements i2_2 {
    private static final TrackerOptions DEFAULT_INSTANCE;
    private int bitField0;
    private w0_2 filter_;
    private j3_2 tracking_;
    private int mode_;
    private float threshold_;
    private boolean enabled_;

    static {
        TrackerOptions messagetype = new TrackerOptions();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(TrackerOptions.class, messagetype);
    }

    public TrackerOptions() {
        w0_2 empty = w0_2.b;
        this.filter_ = empty;
        this.mode_ = 1;
        this.threshold_ = 0.75F;
        this.enabled_ = true;
    }

    public static TrackerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new TrackerOptions();
            case 4:
                // The (TrackerOptionsTag) cast chooses the OptionSelector overload that seeds from
                // TrackerOptions rather than from another message.
                return new OptionSelector((TrackerOptionsTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
