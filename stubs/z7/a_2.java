// Stand-in for CameraView's BitmapCallback (R8 name z7.a_2): onBitmapReady(bitmap) is a(bitmap).
package z7;

import android.graphics.Bitmap;

public interface a_2 {
    void a(Bitmap bitmap);
}
