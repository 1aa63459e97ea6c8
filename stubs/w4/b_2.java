// Stand-in for Material's collapsing text helper (R8 name w4.b_2): compile-only.
package w4;

import android.graphics.Typeface;

public class b_2 {
    public boolean m(Typeface typeface) {
        return false;
    }

    public void i(boolean force) {
    }
}
