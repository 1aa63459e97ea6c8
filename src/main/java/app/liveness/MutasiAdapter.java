/*
 * Shows a list of loan or savings mutations in a RecyclerView; the type given to the constructor
 * fixes which for the adapter's whole life. Type 0 uses LoanItem rows with LoanViewHolder, and any
 * other type uses SavingsItem rows with SavingsViewHolder. Every callback switches on type:
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and then calls
 * animateItem, which animates each position once using the shared lastPosition. Attaching the
 * adapter to a RecyclerView also adds a scroll listener that receives this adapter.
 */
package app.liveness;

import android.view.ViewGroup;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnimationHelper;
import app.model.LoanItem;
import app.model.SavingsItem;
import id.co.ixvonex.mdgo.R;

import java.util.ArrayList;
import java.util.List;

public final class MutasiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int type;
    /**
     * Holds the caller's list itself, not a copy. Each element is cast to LoanItem or SavingsItem,
     * according to type, every time it is read.
     */
    public List items = new ArrayList();
    /**
     * Stays 0 on every path shown here and is passed to AnimationHelper.animate as the animation
     * kind.
     */
    public int animationType = 0;

    /**
     * Index posisi terakhir yang sudah pernah dianimasikan —
     * agar item yang sama tidak di-animate ulang saat recycled.
     */
    public int lastPosition = -1;

    /** Bila true, posisi item diteruskan ke animasi; bila false, -1. */
    public boolean onAttach = true;

    // ===== Konstruktor =====
    /**
     * Konstruktor adapter mutasi.
     *
     * @param list daftar data mutasi
     * @param type 0 untuk pinjaman, selain itu simpanan
     */
    public MutasiAdapter(ArrayList list, int type) {
        // The switch assigns type first. Type 0 and any value other than 1 go to default, which
        // also swaps in a fresh list before the caller's list replaces it. Type 1 ends in the same
        // state without that step.
        switch (this.type = type) {
            default: {
                this.items = new ArrayList();
                this.animationType = 0;
                this.lastPosition = -1;
                this.onAttach = true;
                this.items = list;
                this.animationType = 0;
                return;
            }
            case 1: {
                this.animationType = 0;
                this.lastPosition = -1;
                this.onAttach = true;
                this.items = list;
                this.animationType = 0;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            default: {
                // Both branches return the list size, so an empty list shows no rows.
                return this.items.size();
            }
            case 0: 
        }
        int size = this.items.size();
        return size;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.type) {
            default: {
                ((SavingsItem)this.items.get(position)).getClass();
                return 1;
            }
            case 0: 
        }
        ((LoanItem)this.items.get(position)).getClass();
        return 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.type) {
            default: {
                // Each attach adds one more listener to that RecyclerView. Savings pass kind 2 and
                // loans pass kind 1.
                recyclerView.addOnScrollListener(new g1.MutasiScrollListener(this, 2));
                return;
            }
            case 0: 
        }
        recyclerView.addOnScrollListener(new g1.MutasiScrollListener(this, 1));
    }

    /**
     * Ikat data ke ViewHolder dan mainkan animasi item.
     *
     * @param holder   holder yang sudah di-inflate
     * @param position posisi data di list
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        switch (this.type) {
            default: {
                SavingsItem savingsItem = (SavingsItem)this.items.get(position);
                // If h5.a_2.m returns, throw null raises a NullPointerException, so binding never
                // goes on with a holder of the wrong class.
                if (!(holder instanceof SavingsViewHolder)) {
                    h5.a_2.m(holder);
                    throw null;
                }
                SavingsViewHolder savingsHolder = (SavingsViewHolder)holder;
                // Each field goes through Html.fromHtml, so markup in the item data is rendered
                // rather than shown as text.
                savingsHolder.nomorThcText.setText(Html.fromHtml(savingsItem.nomorThc));
                savingsHolder.saldoText.setText(Html.fromHtml(savingsItem.saldo));
                savingsHolder.tglInputText.setText(Html.fromHtml(savingsItem.tglInput));
                String kodeTransaksi = savingsItem.kodeTransaksi;
                String jumlah = savingsItem.jumlah;
                String jenis;
                // Both icons are hidden first because a recycled holder keeps the visibility left
                // by its previous row.
                savingsHolder.logoMasuk.setVisibility(View.GONE);
                savingsHolder.logoKeluar.setVisibility(View.GONE);
                // A null kodeTransaksi throws NullPointerException at this first equals.
                if (kodeTransaksi.equals("DPST")) {
                    savingsHolder.logoMasuk.setVisibility(View.VISIBLE);
                    jenis = "Uang Masuk";
                } else {
                    if (kodeTransaksi.equals("WTDR") || kodeTransaksi.equals("WTDH")) {
                        savingsHolder.logoKeluar.setVisibility(View.VISIBLE);
                        // Withdrawals wrap the amount in a red span: "50.000" becomes <span
                        // style="color: red;">50.000</span> before Html.fromHtml renders it.
                        jumlah = "<span style=\"color: red;\">" + jumlah + "</span>";
                        jenis = "Uang Keluar";
                    } else {
                        if (kodeTransaksi.equals("INTR")) {
                            savingsHolder.logoMasuk.setVisibility(View.VISIBLE);
                            jenis = "Uang Jasa Masuk";
                        } else {
                            // An unknown code blanks both the amount and the type text and leaves
                            // both icons hidden.
                            jumlah = "";
                            jenis = "";
                        }
                    }
                }
                savingsHolder.jumlahText.setText(Html.fromHtml(jumlah));
                savingsHolder.jenisText.setText(Html.fromHtml(jenis));
                this.animateItem(itemView, position);
                return;
            }
            case 0: 
        }
        // Loan rows always show the incoming icon and build the type line from cicilanKe, so 3
        // gives "Cicilan Ke : 3".
        LoanItem loanItem = (LoanItem)this.items.get(position);
        if (!(holder instanceof LoanViewHolder)) {
            h5.a_2.m(holder);
            throw null;
        }
        LoanViewHolder loanHolder = (LoanViewHolder)holder;
        loanHolder.nomorThcText.setText(Html.fromHtml(loanItem.nomorThc));
        loanHolder.saldoText.setText(Html.fromHtml(loanItem.saldo));
        loanHolder.tglInputText.setText(Html.fromHtml(loanItem.tglInput));
        loanHolder.jenisText.setText(Html.fromHtml("Cicilan Ke : " + loanItem.cicilanKe));
        loanHolder.logoMasuk.setVisibility(View.VISIBLE);
        loanHolder.jumlahText.setText(Html.fromHtml(loanItem.jumlah));
        loanHolder.poknisText.setText(Html.fromHtml("P: " + loanItem.pokok + " - N: " + loanItem.nisbah));
        this.animateItem(itemView, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.type) {
            default: {
                // attachToRoot is false because RecyclerView adds the item view itself. The parent
                // is still passed so that the layout's params apply.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_data_mutasi_simpanan, recyclerView, false);
                return new SavingsViewHolder(view);
            }
            case 0: 
        }
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_data_mutasi_pinjaman, recyclerView, false);
        return new LoanViewHolder(view);
    }

    // ===== Animasi =====

    /**
     * Mainkan animasi untuk satu item.
     * <p>
     * Hanya dianimasikan bila posisinya melewati posisi terakhir
     * yang sudah dianimasikan.
     *
     * @param itemView view item yang akan dianimasikan
     * @param position posisi item
     */
    public final void animateItem(View itemView, int position) {
        switch (this.type) {
            default: {
                // Positions at or below lastPosition are skipped. Binding 0, 1 and 2 animates
                // each; scrolling back to 1 does not animate. After a jump to 10, a later bind of
                // 5 is not animated either.
                if (position <= this.lastPosition) return;
                int animPosition = this.onAttach ? position : -1;
                AnimationHelper.animate(itemView, animPosition, this.animationType);
                this.lastPosition = position;
                return;
            }
            case 0: 
        }
        // Same rule as the savings branch. lastPosition is shared, and this method only ever
        // raises it.
        if (position <= this.lastPosition) return;
        int animPosition = this.onAttach ? position : -1;
        AnimationHelper.animate(itemView, animPosition, this.animationType);
        this.lastPosition = position;
    }
}
