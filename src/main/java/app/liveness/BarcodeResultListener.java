package app.liveness;

import com.google.mlkit.vision.barcode.common.Barcode;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.login_scan;

import java.util.List;

/**
 * Menangani hasil task pemindaian barcode di layar scan login.
 */
public final class BarcodeResultListener
        implements OnSuccessListener, OnFailureListener {

    public final login_scan scanActivity;

    public BarcodeResultListener(login_scan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onFailure(Exception e) {
        // Clearing scanned lets the analyzer accept the next frame, so a failed check is retried
        // on later frames.
        scanActivity.scanned = false;
        Log.e("frame", "gagal cek barcode");
    }

    @Override
    public final void onSuccess(Object results) {
        List barcodes = (List) results;
        login_scan activity = this.scanActivity;
        // The first barcode's text is sent to hasilscanlogin as HasilScan, after which the camera
        // is destroyed and this screen finishes.
        for (Barcode barcode : (List<Barcode>) barcodes) {
            String displayTitle = barcode.getRawValue();
            Intent intent = new Intent(activity, hasilscanlogin.class);
            intent.putExtra("HasilScan", displayTitle);
            activity.startActivity(intent);
            activity.cameraView.destroy();
            activity.finish();
            return;
        }
    }
}
