/*
 * Recomputes the submit button's state after each edit of the amount field, and keeps the raw text
 * on the activity in jumlahDummy.
 */
package liveness;

import android.text.Editable;
import android.text.TextWatcher;

import id.co.ixvonex.mdgo.PenarikanActivity;

/** Amount field of the withdrawal screen: submit is enabled only for an amount above 0 up to the chosen savings' maximum (balance - 2000). */
public final class JumlahTextWatcher implements TextWatcher {
    public final PenarikanActivity activity;

    public JumlahTextWatcher(PenarikanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        PenarikanActivity activity = this.activity;
        long jumlah;
        try {
            // Dots are removed first, so a grouped entry like 1.500.000 parses as 1500000; an
            // empty field or any other non-digit text falls to 0 and disables submit.
            jumlah = Long.parseLong(s.toString().replace(".", "").trim());
        } catch (NumberFormatException e) {
            jumlah = 0L;
        }
        activity.jumlahDummy = s.toString();
        // With no item chosen, submit stays off; e.g. a balance of 10000 allows 1 to 8000, and
        // 8001 is refused.
        boolean valid = activity.selectedItem != null && jumlah > 0L && jumlah <= activity.selectedItem.balance - 2000L;
        activity.btnSubmit.setEnabled(valid);
    }
}
