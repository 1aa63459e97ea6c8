// Stand-in for Material MaterialColors: only the members this app calls.
package com.google.android.material.color;

import android.view.View;

public class MaterialColors {
    public static int getColor(View view, int attr) { return 0; }

    public static int layer(int background, int overlay, float alpha) { return overlay; }
}
