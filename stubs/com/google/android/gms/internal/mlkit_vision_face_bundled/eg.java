// Stand-in for ML Kit face bundled internal eg (R8 name): only the constructor this app calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public class eg {
    public eg(Context context, cg options) {}
}
