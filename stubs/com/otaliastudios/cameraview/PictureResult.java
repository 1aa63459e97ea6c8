// Stand-in for CameraView's PictureResult: a JPEG picture; toBitmap decodes it (null when it cannot).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PictureResult {
    public final byte[] data;

    public PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void toBitmap(BitmapCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        callback.onBitmapReady(bitmap);
    }
}
