/*
 * Closes the given dialog when its view is clicked, whatever mode it was built with.
 */
package app.liveness;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog.dismiss - OnClickListener tombol tutup dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * Only picks a branch in onClick; every branch, default included, calls dismiss, so any int
     * value gives the same behaviour.
     */
    public final int mode;

    /**
     * The dialog is held for the listener's lifetime; PenarikanItemAction, for one, passes its
     * photo dialog with mode 2.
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
                this.dialog.dismiss();
                break;
            }
            case 2: {
                this.dialog.dismiss();
                break;
            }
            case 3: {
                this.dialog.dismiss();
                break;
            }
            case 4: {
                this.dialog.dismiss();
                break;
            }
            case 5: {
                this.dialog.dismiss();
                break;
            }
            case 6: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
