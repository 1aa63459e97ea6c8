// Stand-in for a camera bitmap callback (renamed): the picture, decoded, or null.
package app.camera;

import android.graphics.Bitmap;

public interface CameraListener {
    void onBitmapReceived(Bitmap bitmap);
}
