// Stand-in for AndroidX SwitchCompat under its R8 name (p3_2), as the scan layouts name it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class p3_2 extends SwitchCompat {
    public p3_2(Context context) {
        super(context);
    }

    public p3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
