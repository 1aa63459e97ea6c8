// Stand-in for CameraView's GestureAction.
package com.otaliastudios.cameraview.gesture;

public enum GestureAction {
    NONE, AUTO_FOCUS, TAKE_PICTURE, TAKE_PICTURE_SNAPSHOT, ZOOM, EXPOSURE_CORRECTION
}
