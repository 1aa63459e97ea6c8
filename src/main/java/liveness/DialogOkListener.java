package liveness;

import android.content.DialogInterface;

import id.co.ixvonex.mdgo.PenarikanActivity;

/** OK button of the withdrawal screen's message dialog: kind 4 closes the dialog, the screen stays. */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final PenarikanActivity activity;
    public final int kind;

    public DialogOkListener(PenarikanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 4:
            default:
                dialog.dismiss();
        }
    }
}
