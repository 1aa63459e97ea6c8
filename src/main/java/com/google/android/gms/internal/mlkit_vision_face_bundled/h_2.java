package com.google.android.gms.internal.mlkit_vision_face_bundled;

import id.co.ixvonex.mdgo.ServerAddress;

/** R8 moved the app's page address builder here: k(path) is the server's base address plus path. */
public final class h_2 {
    public static String k(String path) {
        return ServerAddress.of("http://203.0.113.10:8585/") + path;
    }
}
