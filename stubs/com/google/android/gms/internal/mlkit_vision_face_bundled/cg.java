// Stand-in for ML Kit face bundled internal cg (R8 name): logging options, only the constructor this app calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class cg {
    public cg(String name, boolean enableFirelog, int firelogEventType) {}
}
