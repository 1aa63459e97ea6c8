// Stand-in for ML Kit's performance mode (R8 name za).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum za {
    FAST, ACCURATE
}
