// Stand-in for AndroidX RecyclerView.Adapter as the app names it for RecyclerHolder rows.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerHolder> {}
