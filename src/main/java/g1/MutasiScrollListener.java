package g1;

import androidx.recyclerview.widget.RecyclerView;

import app.liveness.MutasiAdapter;

/** The mutation list's scroll listener: once the user scrolls, rows stop getting their position for the animation. */
public final class MutasiScrollListener extends RecyclerView.OnScrollListener {
    public final MutasiAdapter adapter;
    public final int kind;

    public MutasiScrollListener(MutasiAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 1:
            default:
                this.adapter.onAttach = false;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
