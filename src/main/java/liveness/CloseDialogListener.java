/*
 * Click listener that dismisses the dialog given to its constructor whenever the view it is
 * attached to is clicked.
 */
package liveness;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog its button sits in. */
public final class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
