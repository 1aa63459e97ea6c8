// Stand-in for AndroidX OnApplyWindowInsetsListener (R8 name k0.t_2): compile-only.
package k0;

import android.view.View;

public interface t_2 {
    d2_2 l(View view, d2_2 insets);
}
