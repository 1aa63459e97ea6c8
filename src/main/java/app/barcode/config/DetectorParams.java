/*
 * Holds detector tuning values whose defaults are set in the constructor: maxResults 10,
 * confidence 0.5, minConfidence 0.05, mode 1, width 320, columns 4 and rows 2. setShapeList and
 * setFilter each store a value and OR their own bit into bitField0, so the bits accumulate across
 * calls. One DEFAULT_INSTANCE made at class load feeds newBuilder and getDefaultInstance, and n
 * returns it for code 6.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;

public final class DetectorParams extends l1_2 implements i2_2 {
    private static final DetectorParams DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";
    private w0_2 filter_;
    private j3_2 tracking_;
    private ShapeList shapeList_;
    private int maxResults_;
    private float confidence_;
    private float minConfidence_;
    private int mode_;
    private int width_;
    private int columns_;
    private int rows_;

    static {
        DetectorParams messagetype = new DetectorParams();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(DetectorParams.class, messagetype);
    }

    public DetectorParams() {
        // filter_ starts as the shared w0_2.b object instead of null, and setFilter refuses null,
        // so filter_ is not null at any point.
        w0_2 empty = w0_2.b;
        this.filter_ = empty;
        this.maxResults_ = 10;
        this.confidence_ = 0.5F;
        this.minConfidence_ = 0.05F;
        this.mode_ = 1;
        this.width_ = 320;
        this.columns_ = 4;
        this.rows_ = 2;
    }

    public static DetectorParamsBuilder newBuilder() {
        // The cast succeeds only if d() returns a DetectorParamsBuilder, the type n creates for
        // code 5.
        return (DetectorParamsBuilder) DEFAULT_INSTANCE.d();
    }

    public static DetectorParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setShapeList(DetectorParams detectorParams, ShapeList shapeList) {
        detectorParams.shapeList_ = shapeList;
        // 0x20 is bit 5; setFilter uses 2, so calling both leaves bitField0 at 0x22 (34). Unlike
        // setFilter, no null check is made here.
        detectorParams.bitField0 |= 0x20;
    }

    public static void setFilter(DetectorParams detectorParams, w0_2 filter) {
        // getClass() throws NullPointerException on a null filter before bitField0 or filter_ is
        // touched, so a rejected call leaves the object unchanged.
        filter.getClass();
        detectorParams.bitField0 |= 2;
        detectorParams.filter_ = filter;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        // Code 3 reaches case 2 and returns the p2_2 built with a twelve-entry array; codes 2, 0
        // or below, and 7 or above return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DetectorParams();
            case 4:
                return new DetectorParamsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
