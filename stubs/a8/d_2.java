// Stand-in for CameraView's Engine control (R8 name a8.d_2).
package a8;

public enum d_2 {
    CAMERA1, CAMERA2
}
