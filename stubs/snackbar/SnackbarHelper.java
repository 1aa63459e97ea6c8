// Stand-in for Material Snackbar.make under a renamed name.
package snackbar;

import android.view.View;

public final class SnackbarHelper {
    public static d5.m_2 make(View view, CharSequence text) {
        return d5.m_2.h(view, text);
    }
}
