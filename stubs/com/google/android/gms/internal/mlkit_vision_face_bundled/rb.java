// Stand-in for ML Kit's event result code (R8 name rb).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum rb {
    NO_ERROR
}
