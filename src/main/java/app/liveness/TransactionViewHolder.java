/*
 * Caches the widgets of one transaction row (type, amount, date, status, and the QR and photo
 * buttons with their container), so an adapter can rebind recycled rows without looking the views
 * up again.
 */
package app.liveness;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.co.ixvonex.mdgo.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final Button qrButton;
    public final Button fotoButton;
    public final TextView jenisText;
    public final TextView tanggalText;
    public final TextView statusText;
    public final View buttonsLayout;
    public final TextView jumlahText;

    public TransactionViewHolder(View rawView) {
        super(rawView);
        this.jenisText = rawView.findViewById(R.id.tv_jenis);
        this.jumlahText = rawView.findViewById(R.id.tv_jumlah);
        this.tanggalText = rawView.findViewById(R.id.tv_tanggal);
        this.statusText = rawView.findViewById(R.id.tv_status);
        this.qrButton = rawView.findViewById(R.id.btn_lihat_qr);
        this.fotoButton = rawView.findViewById(R.id.btn_lihat_foto);
        this.buttonsLayout = rawView.findViewById(R.id.ll_buttons);
    }
}
