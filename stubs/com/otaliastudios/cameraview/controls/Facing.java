// Stand-in for CameraView's Facing control.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
