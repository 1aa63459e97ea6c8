// Stand-in for ML Kit's face detector options log record (R8 name ab).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class ab {
    public ab(androidx.appcompat.widget.w_2 builder) {}
}
