// Stand-in for Material Snackbar (R8 name d5.m_2): make(view, text) = h, show() = i, the snackbar's view = field i.
package d5;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class m_2 {
    public final View view;
    public final CharSequence text;
    /** The snackbar's own view: a SnackbarContentLayout at child 0 holds the message. */
    public final j_2 i;

    public m_2(View view, CharSequence text) {
        this.view = view;
        this.text = text;
        this.i = new j_2(view.getContext());
        ((SnackbarContentLayout) this.i.getChildAt(0)).getMessageView().setText(text);
        this.i.setLayoutParams(new x.e_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static m_2 h(View view, CharSequence text) {
        return new m_2(view, text);
    }

    /** The short duration's view set-up; nothing to do in the stand-in. */
    public void e() {
    }

    /** Shows the snackbar on the screen's content frame (top or bottom by its gravity) for 2.75 s. */
    public void i() {
        View root = view.getRootView().findViewById(android.R.id.content);
        if (!(root instanceof FrameLayout)) {
            return;
        }
        x.e_2 params = (x.e_2) this.i.getLayoutParams();
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(params.width, params.height,
                params.c != 0 ? params.c : Gravity.BOTTOM);
        frame.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        ((FrameLayout) root).addView(this.i, frame);
        this.i.postDelayed(() -> ((FrameLayout) root).removeView(this.i), 2750);
    }

    public void show() {
        i();
    }
}
