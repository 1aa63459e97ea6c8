/*
 * Click handler that leaves the QR screen for a scan-result screen, carrying the scanned value as
 * the HasilScan extra.
 */
package app.liveness;

import android.content.Intent;
import android.view.View;

import id.co.ixvonex.mdgo.QrPenarikanActivity;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscantamu;

public final class ScanResultClickListener implements View.OnClickListener {

    public final QrPenarikanActivity activity;
    public final boolean useTamu;

    public ScanResultClickListener(QrPenarikanActivity activity, boolean useTamu) {
        this.activity = activity;
        this.useTamu = useTamu;
    }

    @Override
    public final void onClick(View view) {
        QrPenarikanActivity activity = this.activity;
        Class<?> target = useTamu ? hasilscantamu.class : hasilscanlogin.class;
        Intent intent = new Intent(activity, target);
        intent.putExtra("HasilScan", activity.scanResult);
        intent.addFlags(67108864 | 536870912);
        activity.startActivity(intent);
        // Finishing right after starting the next screen removes the QR screen from the back
        // stack, so Back does not return to it.
        activity.finish();
    }
}
