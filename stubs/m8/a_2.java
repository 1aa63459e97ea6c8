// Stand-in for CameraView's Gesture (R8 name m8.a_2).
package m8;

public enum a_2 {
    PINCH, TAP, LONG_TAP, SCROLL_HORIZONTAL, SCROLL_VERTICAL
}
