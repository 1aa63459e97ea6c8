/*
 * Handles the two buttons of the save-login dialog. Kind 0 replaces this dialog with the second
 * ConfirmDialog, built on a ScanHandler. Any other kind stores a short-lived token in the
 * activity's preferences, records the choice through ActivityLogger and closes the dialog.
 */
package app.liveness;

import android.view.View;

import app.scan.ScanHandler;
import app.data.model.ActivityLogger;
import id.co.ixvonex.mdgo.hasilscanlogin;

public final class DialogButtonListener
implements View.OnClickListener {
    public final int type;
    public final ConfirmDialog dialog;

    public final LoginCheckCallback callback;

    public DialogButtonListener(ConfirmDialog dialog, LoginCheckCallback callback, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the default branch. Case 0 falls out of the switch to the
        // code below it.
        switch (this.type) {
            default: {
                LoginCheckCallback callback = this.callback;
                // The expiry is 300000 ms (5 minutes) from now. LoginCheckCallback.onStatus
                // compares this stored value with the clock when the status is "tidak".
                long tokenExpire = System.currentTimeMillis() + 300000L;
                hasilscanlogin activity = callback.activity;
                activity.prefsEdit.putString("token", activity.clientId);
                activity.prefsEdit.putLong("token_expire", tokenExpire);
                activity.prefsEdit.apply();
                ActivityLogger.record(activity.getApplicationContext(), activity.cabang, activity.cardid, activity.clientName, activity.androidId, activity.date, "tidak", "");
                this.dialog.dismiss();
                return;
            }
            case 0: 
        }
        LoginCheckCallback callback = this.callback;
        hasilscanlogin activity = callback.activity;
        String clientId = activity.clientId;
        // The title joins a fixed greeting with the name held by the callback. The new dialog is
        // shown before this one is dismissed.
        ConfirmDialog pinDialog = new ConfirmDialog(activity, "Halo Ibu " + callback.nama, new ScanHandler(activity, 14));
        pinDialog.show();
        this.dialog.dismiss();
    }
}
