package app.liveness;

import android.app.Dialog;
import android.view.View;

import id.co.ixvonex.mdgo.LogHariIniActivity;
import id.co.ixvonex.mdgo.LogPenarikanActivity;
import id.co.ixvonex.mdgo.MainActivity;

/**
 * Dialog.dismiss - OnClickListener tombol tutup dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int mode;

    /**
     * Every mode, including values above 6, only dismisses the dialog; mode never changes
     * behaviour. PenarikanItemAction passes 2 for the photo dialog.
     */
    public DismissDialogListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1: {
                int value = LogHariIniActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            }
            case 2: {
                int value = LogHariIniActivity.DEFAULT_VALUE;
                this.dialog.dismiss();
                break;
            }
            case 3: {
                int value = LogPenarikanActivity.NONE;
                this.dialog.dismiss();
                break;
            }
            case 4: {
                int value = LogPenarikanActivity.NONE;
                this.dialog.dismiss();
                break;
            }
            case 5: {
                int value = MainActivity.NONE;
                this.dialog.dismiss();
                break;
            }
            case 6: {
                int value = MainActivity.NONE;
                this.dialog.dismiss();
                break;
            }
            default: {
                int value = MainActivity.NONE;
                this.dialog.dismiss();
                break;
            }
        }
    }
}
