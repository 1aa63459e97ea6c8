// Stand-in for Material Snackbar's SnackbarLayout (R8 name d5.j_2): a frame holding a SnackbarContentLayout.
package d5;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class j_2 extends FrameLayout {
    public int animationMode;

    public j_2(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#323232"));
        addView(new SnackbarContentLayout(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAnimationMode(int animationMode) { this.animationMode = animationMode; }
}
