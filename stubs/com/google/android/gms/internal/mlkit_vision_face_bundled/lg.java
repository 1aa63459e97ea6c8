// Stand-in for ML Kit's face detector options (R8 name lg): modes a..d, tracking x, minimum face size e.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class lg {
    public int a;
    public int b;
    public int c;
    public int d;
    public float e;
    public boolean x;
}
