// Stand-in for AndroidX LinearLayoutManager: the list stand-in always lays rows out vertically.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(Context context) { this.orientation = 1; }

    public LinearLayoutManager(int orientation) { this.orientation = orientation; }
}
