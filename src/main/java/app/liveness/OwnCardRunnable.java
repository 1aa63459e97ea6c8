/*
 * Runnable posted to the UI thread for the tamu_scan screen, with type choosing the action. Type 0
 * clears the scanned flag. Any other type shows a cancelable own-card alert whose OK button only
 * dismisses it.
 */
package app.liveness;

import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.tamu_scan;

import android.app.AlertDialog;

public final class OwnCardRunnable implements Runnable {

    public final int type;
    public final tamu_scan activity;

    public OwnCardRunnable(tamu_scan tamu_scan, int i) {
        this.type = i;
        this.activity = tamu_scan;
    }

    @Override
    public final void run() {
        int i = this.type;
        tamu_scan tamu_scan = this.activity;
        switch (i) {
            case 0:
                tamu_scan.scanned = false;
                break;
            default:
                // Every non-zero type reaches this branch; BarcodeResultHandler posts type 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(tamu_scan);
                builder.setIcon(R.drawable.log);
                builder.setTitle("Kartu Sendiri");
                builder.setMessage("Ini adalah kartu Anda sendiri! Silakan gunakan menu Login untuk mengakses data Anda.");
                builder.setPositiveButton("OK", new DismissClickListener());
                builder.setCancelable(true);
                builder.create().show();
                break;
        }
    }
}
