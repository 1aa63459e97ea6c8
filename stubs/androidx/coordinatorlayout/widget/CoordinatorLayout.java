// Stand-in for AndroidX CoordinatorLayout: only its LayoutParams, with the gravity this app sets.
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public class CoordinatorLayout {
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public LayoutParams(int width, int height) { super(width, height); }
    }
}
