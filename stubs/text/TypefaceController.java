// Stand-in for Material TextAppearance/TextDrawableHelper font holder (renamed): only the members this app calls.
package text;

import android.graphics.Typeface;

public class TypefaceController {
    public boolean applyTypeface(Typeface typeface) { return false; }

    public void recalculate(boolean force) {}
}
