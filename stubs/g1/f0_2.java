// Stand-in for AndroidX RecyclerView.Adapter under its R8 name (a=getItemCount, c=getItemViewType,
// d=onAttachedToRecyclerView, e=onBindViewHolder, f=onCreateViewHolder).
package g1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.Adapter<f1_2> {
    public abstract int a();

    public int c(int position) { return 0; }

    public void d(RecyclerView recyclerView) {}

    public abstract void e(f1_2 holder, int position);

    public abstract f1_2 f(RecyclerView recyclerView);

    @Override public final int getItemCount() { return a(); }

    @Override public final int getItemViewType(int position) { return c(position); }

    @Override public final void onAttachedToRecyclerView(RecyclerView recyclerView) { d(recyclerView); }

    @Override public final void onBindViewHolder(f1_2 holder, int position) { e(holder, position); }

    @Override public final f1_2 onCreateViewHolder(RecyclerView parent) { return f(parent); }
}
