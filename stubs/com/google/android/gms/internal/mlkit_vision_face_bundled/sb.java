// Stand-in for ML Kit's log event type (R8 name sb).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum sb {
    OPTIONAL_MODULE_FACE_DETECTION_CREATE, OPTIONAL_MODULE_FACE_DETECTION_RELEASE
}
