/*
 * Handles the two buttons of the scan-result confirmation dialog on the hasilscanlogin screen,
 * which is reached through holder.target. Mode 0 starts the screen's biometric prompt; any other
 * mode opens InputPinActivity with the scanned client's details. Both paths dismiss the dialog
 * after acting.
 */
package app.liveness;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import id.co.ixvonex.mdgo.InputPinActivity;
import id.co.ixvonex.mdgo.hasilscanlogin;

import app.scan.ScanHandler;

/**
 * Tombol dialog hasil scan login: mode 0 menjalankan prompt biometrik, mode lain membuka input PIN.
 */
public final class HasilScanClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final ScanHandler holder;
    public final int mode;

    public HasilScanClickListener(ConfirmDialog confirmDialog, ScanHandler alamatViewHolder, int i) {
        this.mode = i;
        this.dialog = confirmDialog;
        this.holder = alamatViewHolder;
    }

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        ScanHandler holder = this.holder;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0: {
                hasilscanlogin target = (hasilscanlogin) holder.target;
                // The prompt runs with the screen's own promptInfo, and the dialog closes only
                // after authenticate has been called.
                target.biometricPrompt.authenticate(target.promptInfo);
                dialog.dismiss();
                return;
            }
            default: {
                Intent intent = new Intent((hasilscanlogin) holder.target, InputPinActivity.class);
                hasilscanlogin target = (hasilscanlogin) holder.target;
                // The PIN screen receives kodec, clientid, cabang and clientname copied from the
                // result screen's fields.
                intent.putExtra("kodec", target.kodec);
                intent.putExtra("clientid", target.clientId);
                intent.putExtra("cabang", target.cabang);
                intent.putExtra("clientname", target.clientName);
                ((hasilscanlogin) holder.target).startActivity(intent);
                dialog.dismiss();
                return;
            }
        }
    }
}
