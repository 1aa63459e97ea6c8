// Stand-in for ML Kit's optional-module log record (R8 name va).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class va {
    public va(com.google.android.gms.internal.measurement.l3_2 holder) {}
}
