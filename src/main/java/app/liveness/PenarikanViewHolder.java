/*
 * Holds the views of one withdrawal log row, looked up once by id when the holder is created so
 * binding can reuse them.
 */
package app.liveness;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.ixvonex.mdgo.R;

/**
 * ViewHolder satu baris log penarikan.
 */
public final class PenarikanViewHolder extends RecyclerView.ViewHolder {

    public final View buttonsLayout;
    public final Button fotoButton;
    public final TextView jenisText;
    public final TextView jumlahText;
    public final Button qrButton;
    public final TextView statusText;
    public final TextView tanggalText;

    /**
     * itemView must be inflated from a layout holding all seven ids; findViewById returns null for
     * any id it cannot find, leaving that field null.
     */
    public PenarikanViewHolder(View itemView) {
        super(itemView);
        this.jenisText = itemView.findViewById(R.id.tv_jenis);
        this.jumlahText = itemView.findViewById(R.id.tv_jumlah);
        this.tanggalText = itemView.findViewById(R.id.tv_tanggal);
        this.statusText = itemView.findViewById(R.id.tv_status);
        this.qrButton = itemView.findViewById(R.id.btn_lihat_qr);
        this.fotoButton = itemView.findViewById(R.id.btn_lihat_foto);
        this.buttonsLayout = itemView.findViewById(R.id.ll_buttons);
    }
}
