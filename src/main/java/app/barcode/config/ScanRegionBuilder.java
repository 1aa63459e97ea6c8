/*
 * Builder for ScanRegion, handing that class's default instance to h1_2.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;

public final class ScanRegionBuilder extends h1_2 {
    public ScanRegionBuilder() {
        super(ScanRegion.getDefaultInstance());
    }
}
