// Stand-in for ML Kit barcode bundled option messages (protobuf-lite): compile-only.
package options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;

public class DefaultOptionMessage extends l1_2 {
    public static l1_2 getDefaultInstance() {
        return null;
    }
}
