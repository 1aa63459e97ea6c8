/*
 * RecyclerView adapter for withdrawal log rows, where type is fixed at construction and chooses
 * the data model and view holder. Type 0 binds SavingsItem rows into PenarikanViewHolder, and any
 * other type binds WithdrawalItem rows into TransactionViewHolder; both inflate
 * item_log_penarikan. Each row shows the savings type, a date, the amount in dot-separated Rupiah
 * and a status badge. It also shows QR and photo buttons, whose clicks go to the qrAction and
 * fotoAction objects given to the constructor.
 */
package app.liveness;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.SavingsItem;
import id.co.ixvonex.mdgo.R;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int type;
    /**
     * Raw list whose elements must match type: SavingsItem for 0 and WithdrawalItem otherwise. Any
     * other element type fails with ClassCastException in onBindViewHolder.
     */
    public final List items;
    /**
     * Kept as Object here; WithdrawalItemClickListener casts both actions to WithdrawalItemActions
     * when a button is tapped.
     */
    public final Object qrAction;
    public final Object fotoAction;

    public WithdrawalLogAdapter(ArrayList arrayList, Object qrAction, Object fotoAction, int type) {
        this.type = type;
        items = arrayList;
        this.qrAction = qrAction;
        this.fotoAction = fotoAction;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        List list = items;
        switch (this.type) {
            case 0: {
                PenarikanViewHolder holder2 = (PenarikanViewHolder) holder;
                SavingsItem item = (SavingsItem) list.get(i);

                // Jenis
                String label = item.jenisSimpanan;
                if (item.fromTamu) label = label + " (Tamu)";
                holder2.jenisText.setText(label);

                // Kode + tanggal
                holder2.tanggalText.setText(item.kodeSimpanan + "  •  " + item.createdAt);

                // Jumlah
                holder2.jumlahText.setText("Rp " + this.formatRupiah(item.jumlah));

                // Status
                String status = item.status;
                holder2.statusText.setText(status.toUpperCase());
                // Status checks ignore case, so "Pending" and "PENDING" both count as pending.
                // "batal" picks the cancel badge, and every other value, including "-", gets the
                // finished badge.
                boolean isPending = "pending".equalsIgnoreCase(status);
                int backgroundResId;
                if (isPending) {
                    backgroundResId = R.drawable.badge_pending;
                } else if ("batal".equalsIgnoreCase(status)) {
                    backgroundResId = R.drawable.badge_batal;
                } else {
                    backgroundResId = R.drawable.badge_selesai;
                }
                holder2.statusText.setBackgroundResource(backgroundResId);

                // Tombol QR — hanya tampil jika PENDING
                if (isPending) {
                    holder2.qrButton.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind because holders are reused for other rows
                    // and must point at the current item.
                    holder2.qrButton.setOnClickListener(new PenarikanClickListener(this, item, 0));
                } else {
                    // The button is hidden explicitly so that a holder recycled from a pending row
                    // does not keep its QR button.
                    holder2.qrButton.setVisibility(View.GONE);
                }

                // Tombol Lihat Foto — tampil jika ada foto, untuk status apapun
                String fotoPath = item.fotoUrl;
                boolean hasFoto = fotoPath != null && !fotoPath.isEmpty();
                holder2.fotoButton.setVisibility(hasFoto ? View.VISIBLE : View.GONE);
                if (hasFoto) {
                    // When there is no photo the old listener stays attached, but the button is
                    // GONE and cannot be clicked.
                    holder2.fotoButton.setOnClickListener(new PenarikanClickListener(this, item, 1));
                }

                // Sembunyikan seluruh baris tombol jika tidak ada yang perlu ditampilkan
                holder2.buttonsLayout.setVisibility((isPending || hasFoto) ? View.VISIBLE : View.GONE);

                break;
            }

            default: {
                TransactionViewHolder holder3 = (TransactionViewHolder) holder;
                WithdrawalItem item2 = (WithdrawalItem) list.get(i);

                // Jenis simpanan
                holder3.jenisText.setText(item2.jenisSimpanan);

                // Jumlah
                holder3.jumlahText.setText("Rp " + this.formatRupiah(item2.jumlah));

                // Tanggal — prioritas: created_wib > format YYYYMMDD
                String tanggalDisplay;
                String mentahTanggal = item2.tanggal;
                String tanggalFmt = mentahTanggal;
                // Only an eight-character tanggal is read as YYYYMMDD and reordered to DD/MM/YYYY.
                // Anything else, such as the "-" default, is shown unchanged.
                if (mentahTanggal != null && mentahTanggal.length() == 8) {
                    tanggalFmt = mentahTanggal.substring(6) + "/" + mentahTanggal.substring(4, 6) + "/" + mentahTanggal.substring(0, 4);
                }
                String created = item2.createdWib;
                // A non-empty createdWib takes priority, so the formatted tanggal is shown only
                // when createdWib is null or empty.
                if (created != null && !created.isEmpty()) {
                    tanggalDisplay = item2.createdWib;
                } else {
                    tanggalDisplay = tanggalFmt;
                }
                holder3.tanggalText.setText(tanggalDisplay);

                // Status badge
                String status = item2.status;
                holder3.statusText.setText(status.toUpperCase());
                // Uses the same case-insensitive badge choice as type 0.
                boolean isPending = "pending".equalsIgnoreCase(status);
                int badgeRes;
                if (isPending) {
                    badgeRes = R.drawable.badge_pending;
                } else if ("batal".equalsIgnoreCase(status)) {
                    badgeRes = R.drawable.badge_batal;
                } else {
                    badgeRes = R.drawable.badge_selesai;
                }
                holder3.statusText.setBackgroundResource(badgeRes);

                // Tombol QR — hanya tampil jika PENDING
                if (isPending) {
                    holder3.qrButton.setVisibility(View.VISIBLE);
                    // In WithdrawalItemClickListener, type 0 routes to qrAction and type 1 to
                    // fotoAction.
                    holder3.qrButton.setOnClickListener(new WithdrawalItemClickListener(this, item2, 0));
                } else {
                    holder3.qrButton.setVisibility(View.GONE);
                }

                // Tombol Lihat Foto — tampil jika ada foto, untuk status apapun
                String foto = item2.fotoPath;
                boolean hasFoto = foto != null && !foto.isEmpty();
                if (hasFoto) {
                    holder3.fotoButton.setVisibility(View.VISIBLE);
                    holder3.fotoButton.setOnClickListener(new WithdrawalItemClickListener(this, item2, 1));
                } else {
                    holder3.fotoButton.setVisibility(View.GONE);
                }

                // Sembunyikan seluruh baris tombol jika tidak ada yang perlu ditampilkan
                holder3.buttonsLayout.setVisibility((isPending || hasFoto) ? View.VISIBLE : View.GONE);

                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both types return the full list size; no header or footer rows are added.
        switch (this.type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same holder class, chosen by
        // type.
        switch (this.type) {
            case 0:
                View view = LayoutInflater.from(recyclerView.getContext())
                        .inflate(R.layout.item_log_penarikan, recyclerView, false);
                return new PenarikanViewHolder(view);
            default:
                View view2 = LayoutInflater.from(recyclerView.getContext())
                        .inflate(R.layout.item_log_penarikan, recyclerView, false);
                return new TransactionViewHolder(view2);
        }
    }

    /**
     * Formats a whole amount with '.' as the thousands separator. It steps back three digits at a
     * time from the right and inserts a dot, stopping before the first digit. For 1234567, length
     * 7 gives dots at index 4 and then 1, producing "1.234.567". 999 gets no dot, and 0 stays "0".
     * Both type branches behave identically.
     */
    public final String formatRupiah(long amount) {
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder(Long.toString(amount));
                int n = sb.length();
                while (true) {
                    n -= 3;
                    if (n <= 0) break;
                    sb.insert(n, '.');
                }
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder(Long.toString(amount));
                int n2 = sb2.length();
                while (true) {
                    n2 -= 3;
                    if (n2 <= 0) break;
                    sb2.insert(n2, '.');
                }
                return sb2.toString();
        }
    }
}
