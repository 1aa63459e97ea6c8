// Stand-in for ML Kit's module type (R8 name qb).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public enum qb {
    TYPE_THIN, TYPE_THICK
}
