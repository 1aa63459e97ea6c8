/*
 * RecyclerView adapter listing SaldoItem rows with at most one highlighted row. During binding,
 * selectedPosition decides which row's checkbox is ticked and which view is marked selected; -1
 * means no row. Each bind shows the balance and a maximum 2000 below it, both formatted through
 * formatRupiah.
 */
package app.liveness;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskSwitchCallback;
import id.co.ixvonex.mdgo.R;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public final TaskSwitchCallback listener;
    public int selectedPosition = -1;

    public WithdrawalAdapter(ArrayList items, TaskSwitchCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        SaldoViewHolder holder = (SaldoViewHolder) recyclerHolder;
        SaldoItem item = (SaldoItem) items.get(position);
        holder.nameView.setText(item.name);
        long balance = item.balance;
        holder.balanceView.setText("Saldo: Rp " + formatRupiah(balance));
        // A balance of 150000 shows Saldo: Rp 150.000 and Max: Rp 148.000. A balance under 2000,
        // such as 1500, shows a negative maximum of -500.
        holder.maxView.setText("Max: Rp " + formatRupiah(balance - 2000L));
        holder.checkBox.setChecked(position == selectedPosition);
        holder.itemView.setSelected(position == selectedPosition);
        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // item's listener.
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder, item, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_simpanan_penarikan, recyclerView, false);
        return new SaldoViewHolder(view);
    }

    // Inserts a dot as thousands separator, leaving a leading minus sign alone.
    public final String formatRupiah(long amount) {
        StringBuilder sb = new StringBuilder(Long.toString(amount));
        int start = amount < 0 ? 1 : 0;
        // Trace: 1234567 gets dots inserted at index 4 and then index 1, giving 1.234.567. For
        // -1234 the loop starts at index 2, past the sign, giving -1.234, and -123 gets no dot at
        // all.
        for (int i = sb.length() - 3; i > start; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }
}
