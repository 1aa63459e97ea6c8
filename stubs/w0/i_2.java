// Stand-in for an AndroidX text helper (R8 name w0.i_2).
package w0;

import android.widget.TextView;

public class i_2 {
    public final TextView textView;

    public i_2(TextView textView) {
        this.textView = textView;
    }
}
