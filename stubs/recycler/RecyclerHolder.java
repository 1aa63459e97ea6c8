// Stand-in for AndroidX RecyclerView.ViewHolder as the app names it.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) { super(itemView); }
}
