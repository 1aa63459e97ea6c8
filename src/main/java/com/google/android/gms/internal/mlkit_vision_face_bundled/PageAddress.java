package com.google.android.gms.internal.mlkit_vision_face_bundled;

import id.co.ixvonex.mdgo.ServerAddress;

/** R8 moved the app's page address builder here: of(path) is the server's base address plus path. */
public final class PageAddress {
    public static String of(String path) {
        return ServerAddress.of("http://203.0.113.10:8585/") + path;
    }
}
