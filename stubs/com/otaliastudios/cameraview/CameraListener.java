// Stand-in for CameraView's CameraListener: the camera hands taken pictures to onPictureTaken.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void onPictureTaken(PictureResult result) {
    }
}
