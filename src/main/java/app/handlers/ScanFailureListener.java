package app.handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import id.co.ixvonex.mdgo.simpanan_scan;

/**
 * Failure listener of the savings card scan (kind 10): the next frame may be scanned again.
 */
public final class ScanFailureListener implements OnFailureListener {
    public final Object activity;
    public final int kind;

    public ScanFailureListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        ((simpanan_scan) activity).scanned = false;
        Log.e("frame", "gagal cek barcode");
    }
}
