/*
 * Holds the four views of one savings row of the withdrawal list, looked up once by id from the
 * row layout so binding code can reuse them.
 */
package app.liveness;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import id.co.ixvonex.mdgo.R;

/** One savings row of the withdrawal screen: choice mark, name, balance and maximum. */
public final class SaldoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Typed as CompoundButton, so rb_pilih may be any checkable button in the layout.
     */
    public final CompoundButton checkBox;
    public final TextView nameView;
    public final TextView balanceView;
    public final TextView maxView;

    public SaldoViewHolder(View itemView) {
        super(itemView);
        // Each view comes from itemView, so the row layout must contain all four ids.
        this.checkBox = itemView.findViewById(R.id.rb_pilih);
        this.nameView = itemView.findViewById(R.id.tv_nama);
        this.balanceView = itemView.findViewById(R.id.tv_saldo);
        this.maxView = itemView.findViewById(R.id.tv_max);
    }
}
