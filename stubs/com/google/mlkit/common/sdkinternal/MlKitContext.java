// Stand-in for ML Kit's MlKitContext: hands out the face detector factory component.
package com.google.mlkit.common.sdkinternal;

import faceinternal.FaceDetectorFactory;

public class MlKitContext {
    public static final MlKitContext instance = new MlKitContext();
    public final FaceDetectorFactory faceDetectorFactory = new FaceDetectorFactory();

    public static MlKitContext getInstance() {
        return instance;
    }

    public Object get(Class<?> component) {
        return component == FaceDetectorFactory.class ? faceDetectorFactory : null;
    }
}
