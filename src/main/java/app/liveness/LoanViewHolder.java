/*
 * Looks up the text and image views of one loan mutation row once, so MutasiAdapter can fill them
 * on each bind without searching the layout again.
 */
package app.liveness;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.ixvonex.mdgo.R;

public final class LoanViewHolder extends RecyclerView.ViewHolder {
    /**
     * Only the loan row has this field. MutasiAdapter writes the "P: ... - N: ..." line into it.
     */
    public final TextView poknisText;
    /**
     * MutasiAdapter makes this icon visible on every loan bind.
     */
    public final ImageView logoMasuk;

    public final TextView jumlahText;

    public final TextView nomorThcText;

    public final TextView jenisText;

    public final TextView saldoText;

    public final TextView tglInputText;

    public LoanViewHolder(View view) {
        super(view);
        this.jumlahText = (TextView)view.findViewById(R.id.jumlah);
        this.nomorThcText = (TextView)view.findViewById(R.id.nomorthc);
        this.jenisText = (TextView)view.findViewById(R.id.jenis);
        this.saldoText = (TextView)view.findViewById(R.id.saldo);
        this.poknisText = (TextView)view.findViewById(R.id.poknis);
        this.tglInputText = (TextView)view.findViewById(R.id.tglinput);
        this.logoMasuk = (ImageView)view.findViewById(R.id.logo_masuk);
        ImageView logoKeluar = (ImageView)view.findViewById(R.id.logo_keluar);
        view.findViewById(R.id.lyt_parent);
    }
}
