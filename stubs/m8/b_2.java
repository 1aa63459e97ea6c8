// Stand-in for CameraView's GestureAction (R8 name m8.b_2).
package m8;

public enum b_2 {
    NONE, AUTO_FOCUS, TAKE_PICTURE, TAKE_PICTURE_SNAPSHOT, ZOOM, EXPOSURE_CORRECTION
}
