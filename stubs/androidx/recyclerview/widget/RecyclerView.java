// Stand-in for AndroidX RecyclerView: a vertical LinearLayout that creates and binds one holder per item,
// and scrolls its rows by touch when they are taller than itself.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every row as a child at once and never recycles; the layout manager is stored but ignored,
 * so rows always stack vertically, unlike the real list.
 */
public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public LayoutManager layoutManager;
    public final List<ViewHolder> holders = new ArrayList<>();
    public final List<OnScrollListener> scrollListeners = new ArrayList<>();
    public int contentHeight;
    public int scrollState;
    public float lastY;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) { this.layoutManager = layoutManager; }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // rows keep their own height; the list shows what fits and scrolls the rest
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightSpec));
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldY = getScrollY();
        // Clamps to the content height and moves the view; the real RecyclerView does not support
        // scrollTo and only logs a warning.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
        if (getScrollY() != oldY) for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, 0, getScrollY() - oldY);
    }

    public void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && contentHeight > getHeight()
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            setScrollState(1);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                setScrollState(1);
                break;
            // No fling: on release the state goes straight to idle, with no settling phase.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(0);
                break;
            default:
        }
        lastY = ev.getY();
        return true;
    }

    /** addOnScrollListener (R8 name h). */
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Returns holders for rows scrolled out of sight too; the real one gives null for
        // positions not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Creates and binds a holder for every item. */
    @SuppressWarnings("unchecked")
    public void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) holder.position = -1;
        holders.clear();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    @SuppressWarnings("unchecked")
    public void rebind(int position) {
        if (position < 0 || position >= holders.size()) return;
        adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) { return 0; }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

        public final void notifyDataSetChanged() { if (recyclerView != null) recyclerView.rebuild(); }

        public final void notifyItemChanged(int position) {
            if (recyclerView == null) return;
            if (recyclerView.holders.size() != getItemCount()) recyclerView.rebuild();
            else recyclerView.rebind(position);
        }

        /**
         * Inserts and removals rebuild every row, without the real item animations.
         */
        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }

        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() { return position; }

        public final int getAdapterPosition() { return position; }

        public final int getLayoutPosition() { return position; }
    }

    public abstract static class LayoutManager {}

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }
}
