// Stand-in for CameraView's BitmapCallback.
package app.camera;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
