/*
 * Builder for ShapeList, seeded with that class's shared default instance.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h1_2;

public final class ShapeListBuilder extends h1_2 {
    public ShapeListBuilder() {
        super(ShapeList.getDefaultInstance());
    }
}
