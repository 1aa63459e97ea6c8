/*
 * Camera picture callback shared by six scan screens. It decodes the JPEG bytes into a Bitmap and
 * hands it to the handler chosen by index; bitmap is null when there is no data or it cannot be
 * decoded. Only index 3 checks for null; the other handlers receive a null bitmap as it is.
 * Indexes 0, 2 and the default wrap payload in an ActivityHolder, while 1 and 4 pass this listener
 * itself.
 */
package app.liveness;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.callbacks.MultiTaskHandler;
import app.dispatch.TaskSwitchCallback;
import app.scan.ScanHandler;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import id.co.ixvonex.mdgo.pinjaman_scan;

public final class PictureTakenListener extends CameraListener {

    public final int index;
    public final AppCompatActivity payload;

    public PictureTakenListener(AppCompatActivity payload, int index) {
        this.index   = index;
        this.payload = payload;
    }

    // The picture goes as a bitmap to its screen: 0 liveness, 1 info_scan, 2 login_scan, 3 pinjaman_scan,
    // 4 simpanan_scan, 5 tamu_scan
    @Override
    public final void onPictureTaken(PictureResult result) {
        byte[] jpeg = result.getData();
        // decodeByteArray returns null for bytes it cannot decode, so bitmap can be null even when
        // data is present.
        Bitmap bitmap = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        switch (this.index) {
            case 0:
                new TaskSwitchCallback(new ActivityHolder(this.payload), 16).onBitmapReady(bitmap);
                break;
            case 1:
                new ScanHandler(this, 0).onBitmapReady(bitmap);
                break;
            case 2:
                new TaskSwitchCallback(new ActivityHolder(this.payload), 21).onBitmapReady(bitmap);
                break;
            case 3:
                // A bitmap is only scanned when decoding worked; the toast shows in both cases,
                // with a failure message when bitmap is null.
                if (bitmap != null) pinjaman_scan.scanBitmap((pinjaman_scan) this.payload, bitmap);
                Toast.makeText(this.payload, bitmap != null ? "ambil gambar" : "Gagal mendeteksi QR code", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                new MultiTaskHandler(this, 0).onBitmapReady(bitmap);
                break;
            // Any index outside 0 to 4, not only 5, goes to TaskSwitchCallback kind 22.
            default:
                new TaskSwitchCallback(new ActivityHolder(this.payload), 22).onBitmapReady(bitmap);
                break;
        }
    }
}
