/*
 * Forwards a click on a withdrawal log row to one of the adapter's actions: mode 0 to qrAction,
 * any other mode to fotoAction, each receiving this row's SavingsItem.
 */
package app.liveness;

import android.view.View;

import model.SavingsItem;

public final class PenarikanClickListener implements View.OnClickListener {
    public final SavingsItem item;
    public final WithdrawalLogAdapter owner;
    public final int mode;

    public PenarikanClickListener(WithdrawalLogAdapter withdrawalLogAdapter, SavingsItem savingsItem, int i) {
        this.mode = i;
        this.owner = withdrawalLogAdapter;
        this.item = savingsItem;
    }

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        SavingsItem item = this.item;
        WithdrawalLogAdapter owner = this.owner;
        switch (i) {
            // Both action fields are cast to PenarikanItemAction, so a different type there fails
            // here with ClassCastException.
            case 0:
                ((PenarikanItemAction) owner.qrAction).handle(item);
                return;
            default:
                ((PenarikanItemAction) owner.fotoAction).handle(item);
                return;
        }
    }
}
