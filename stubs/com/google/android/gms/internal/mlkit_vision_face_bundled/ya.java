// Stand-in for ML Kit's landmark mode (R8 name ya).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum ya {
    NO_LANDMARKS, ALL_LANDMARKS
}
