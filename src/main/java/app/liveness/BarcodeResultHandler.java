/*
 * Handles ML Kit barcode scan results for the tamu_scan screen. Each barcode's raw value is
 * Base64-decoded and split on '|', and the second field is compared with the client id stored in
 * shared preferences. A different or absent stored id opens hasilscantamu with the raw value and
 * closes the scanner. A matching id posts OwnCardRunnable to show a notice, and unreadable content
 * shows a toast. Both callbacks set tamu_scan.scanned back to false.
 */
package app.liveness;

import android.view.View;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import id.co.ixvonex.mdgo.hasilscantamu;
import id.co.ixvonex.mdgo.tamu_scan;

import java.util.List;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class BarcodeResultHandler implements OnSuccessListener, OnFailureListener {

    public final tamu_scan activity;

    public BarcodeResultHandler(tamu_scan tamu_scan) {
        activity = tamu_scan;
    }

    @Override
    public final void onFailure(Exception exc) {
        tamu_scan tamu_scan = activity;
        tamu_scan.scanned = false;
        Log.e("frame", "gagal cek barcode");
    }

    @Override
    public final void onSuccess(Object barcodes) {
        tamu_scan tamu_scan = this.activity;
        for (Barcode next : (List<Barcode>) barcodes) {
            String rawValue = next.getRawValue();
            String[] parts;
            try {
                // Flag 0 is Base64.DEFAULT. Invalid Base64 throws IllegalArgumentException, which
                // becomes a null result and is handled the same way as too few fields.
                parts = new String(Base64.decode(rawValue, 0)).split("\\|");
            } catch (IllegalArgumentException e) {
                parts = null;
            }
            if (parts != null && parts.length >= 2) {
                String scannedId = parts[1];
                String ownClientId = tamu_scan.getSharedPreferences("id.co.ixvonex.mdgo", 0).getString("clientid", null);
                // If no client id is stored, the card counts as someone else's, so scanning
                // proceeds to the result screen.
                if (ownClientId == null || !ownClientId.equals(scannedId)) {
                    Intent intent = new Intent(tamu_scan, hasilscantamu.class);
                    intent.putExtra("HasilScan", rawValue);
                    tamu_scan.startActivity(intent);
                    tamu_scan.cameraView.destroy();
                    tamu_scan.finish();
                    // Returning here stops any remaining barcodes in the same result from being
                    // handled once the activity is finishing.
                    return;
                }
                // Own card: show the notice dialog on the UI thread
                tamu_scan.runOnUiThread(new OwnCardRunnable(tamu_scan, 1));
            } else {
                Toast.makeText(tamu_scan, "Harap Scan Kartu Anggota Ixvonex", Toast.LENGTH_SHORT).show();
            }
            tamu_scan.scanned = false;
        }
    }
}
