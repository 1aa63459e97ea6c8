// Stand-in for ML Kit's classification mode (R8 name wa).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum wa {
    NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS
}
