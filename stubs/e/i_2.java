// Stand-in for AppCompat AlertDialog.Builder (R8 name e.i_2): c = params, k(title), h() = create().
package e;

import android.app.AlertDialog;
import android.content.Context;

public class i_2 {
    public final e_2 c;

    public i_2(Context context) {
        this.c = new e_2(context);
    }

    public i_2 k(CharSequence title) {
        c.e = title;
        return this;
    }

    public AlertDialog h() {
        return new AlertDialog.Builder(c.a)
                .setIcon(c.c)
                .setTitle(c.e)
                .setMessage(c.g)
                .setPositiveButton(c.h, c.i)
                .setCancelable(c.l)
                .create();
    }
}
