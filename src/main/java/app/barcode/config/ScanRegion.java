/*
 * Describes a scan region whose constructor defaults are minScale and maxScale both 0.25,
 * threshold 0.5, sharpness 0.85 and mode 1, with shape_ and mask_ both starting as w0_2.b.
 * setShape and setMask store a new value and OR their own bit into bitField0, 2 and 8
 * respectively. One DEFAULT_INSTANCE made at class load feeds newBuilder, getDefaultInstance and
 * n.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;

public final class ScanRegion extends l1_2 implements i2_2 {
    private static final ScanRegion DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private w0_2 shape_;
    private String name_;
    private w0_2 mask_;
    private float minScale_;
    private float maxScale_;
    private float threshold_;
    private float sharpness_;
    private int mode_;

    static {
        ScanRegion messagetype = new ScanRegion();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(ScanRegion.class, messagetype);
    }

    public ScanRegion() {
        // shape_ and mask_ refer to the same w0_2.b object until a setter replaces one of them.
        w0_2 empty = w0_2.b;
        this.shape_ = empty;
        this.name_ = "";
        this.mask_ = empty;
        this.minScale_ = 0.25F;
        this.maxScale_ = 0.25F;
        this.threshold_ = 0.5F;
        this.sharpness_ = 0.85F;
        this.mode_ = 1;
    }

    public static ScanRegionBuilder newBuilder() {
        return (ScanRegionBuilder) DEFAULT_INSTANCE.d();
    }

    public static ScanRegion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setShape(ScanRegion scanRegion, w0_2 shape) {
        // A null shape throws NullPointerException here, before any bit or field changes.
        shape.getClass();
        scanRegion.bitField0 |= 2;
        scanRegion.shape_ = shape;
    }

    public static void setMask(ScanRegion scanRegion, w0_2 mask) {
        mask.getClass();
        // Bit 8 stands for the mask; after both setShape and setMask, bitField0 is 2 | 8 = 10.
        scanRegion.bitField0 |= 8;
        scanRegion.mask_ = mask;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ScanRegion();
            case 4:
                return new ScanRegionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
