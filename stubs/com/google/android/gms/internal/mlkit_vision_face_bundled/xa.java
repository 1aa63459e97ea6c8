// Stand-in for ML Kit's contour mode (R8 name xa).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum xa {
    NO_CONTOURS, ALL_CONTOURS
}
