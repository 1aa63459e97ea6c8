// Stand-in for Material MaterialColors: only the members this app calls.
package common;

import android.view.View;

public class ThemeColors {
    public static int resolve(View view, int attr) { return 0; }

    public static int blend(int background, int overlay, float alpha) { return overlay; }
}
