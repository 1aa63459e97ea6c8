// Stand-in for AndroidX CoordinatorLayout.LayoutParams (R8 name x.e_2): c = gravity.
package x;

import android.view.ViewGroup;

public class e_2 extends ViewGroup.MarginLayoutParams {
    public int c;

    public e_2(int width, int height) { super(width, height); }
}
