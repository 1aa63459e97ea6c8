// Stand-in for Material's font-resolved callback (R8 name y4.a_2): compile-only.
package y4;

import android.graphics.Typeface;

public interface a_2 {
    void c(Typeface typeface);
}
