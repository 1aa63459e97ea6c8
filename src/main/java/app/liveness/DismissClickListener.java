package app.liveness;

import android.content.DialogInterface;

import id.co.ixvonex.mdgo.tamu_scan;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = tamu_scan.DEFAULT_MODE;
        dialogInterface.dismiss();
    }
}
