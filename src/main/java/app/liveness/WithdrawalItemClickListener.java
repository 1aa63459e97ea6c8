/*
 * Click listener for a withdrawal log row button. Type 0 runs the adapter's qrAction and any other
 * type runs its fotoAction, each given the row's item.
 */
package app.liveness;

import android.view.View;

public final class WithdrawalItemClickListener implements View.OnClickListener {

    public final int type;
    public final WithdrawalLogAdapter adapter;
    public final WithdrawalItem item;

    public WithdrawalItemClickListener(WithdrawalLogAdapter adapter, WithdrawalItem withdrawalItem, int i) {
        this.type = i;
        this.adapter = adapter;
        this.item = withdrawalItem;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.type;
        WithdrawalItem withdrawalItem = this.item;
        WithdrawalLogAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                ((WithdrawalItemActions) adapter.qrAction).showItemAction(withdrawalItem);
                break;
            default:
                ((WithdrawalItemActions) adapter.fotoAction).showItemAction(withdrawalItem);
                break;
        }
    }
}
