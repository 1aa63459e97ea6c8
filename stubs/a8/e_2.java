// Stand-in for CameraView's Facing control (R8 name a8.e_2).
package a8;

public enum e_2 {
    BACK, FRONT
}
