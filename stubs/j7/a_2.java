// Stand-in for ML Kit InputImage (R8 name j7.a_2): fromBitmap(bitmap) is a(bitmap).
package j7;

import android.graphics.Bitmap;

public class a_2 {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static a_2 a(Bitmap bitmap) {
        return new a_2(bitmap);
    }
}
