// Stand-in for AppCompat AlertController.AlertParams (R8 name e.e_2): c icon, e title, g message,
// h/i positive button text and listener, l cancelable.
package e;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 {
    public final Context a;
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public boolean l = true;

    public e_2(Context context) {
        this.a = context;
    }
}
