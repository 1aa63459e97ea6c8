/*
 * Holds a detector configuration made of a DetectorParams, a ScanRegion and a ValuePairs.
 * setParams and setRegion store their value and OR a bit into bitField0. A single DEFAULT_INSTANCE
 * is created when the class loads; newBuilder and getDefaultInstance start from it. n answers
 * numbered requests with a marker byte, a p2_2 wrapping that instance, a fresh DetectorConfig, a
 * fresh DetectorConfigBuilder, or the shared instance.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

public final class DetectorConfig extends l1_2 implements i2_2 {
    private static final DetectorConfig DEFAULT_INSTANCE;
    private int bitField0;
    private DetectorParams params_;
    private ScanRegion region_;
    private ValuePairs pairs_;

    static {
        DetectorConfig messagetype = new DetectorConfig();
        DEFAULT_INSTANCE = messagetype;
        l1_2.i(DetectorConfig.class, messagetype);
    }

    public static DetectorConfigBuilder newBuilder() {
        // The cast succeeds only if d() returns a DetectorConfigBuilder, which is the type n
        // creates for code 5.
        return (DetectorConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static DetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(DetectorConfig detectorConfig, DetectorParams params) {
        detectorConfig.params_ = params;
        // Bit 1 stands for params_ and setRegion uses bit 2, so calling both leaves bitField0 at
        // 3.
        detectorConfig.bitField0 |= 1;
    }

    public static void setRegion(DetectorConfig detectorConfig, ScanRegion region) {
        detectorConfig.region_ = region;
        detectorConfig.bitField0 |= 2;
    }

    @Override
    public final Object n(int methodToInvoke, l1_2 arg) {
        // Codes are shifted down by one, so methodToInvoke 4 reaches case 3 and yields a new
        // DetectorConfig; 2 reaches case 1 and, like any unlisted code, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new p2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new DetectorConfig();
            case 4:
                return new DetectorConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
