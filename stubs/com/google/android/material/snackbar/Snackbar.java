// Stand-in for Material Snackbar: make (shown 2.75 s whatever the duration), setAnimationMode, getView and show;
// the view is a SnackbarLayout holding a SnackbarContentLayout with the message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int ANIMATION_MODE_FADE = 1;

    public final View view;
    public final CharSequence text;
    /** The snackbar's own view: a SnackbarContentLayout at child 0 holds the message. */
    private final SnackbarLayout layout;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
        this.layout = new SnackbarLayout(view.getContext());
        ((SnackbarContentLayout) this.layout.getChildAt(0)).getMessageView().setText(text);
        this.layout.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public View getView() {
        return layout;
    }

    public Snackbar setAnimationMode(int animationMode) {
        layout.animationMode = animationMode;
        return this;
    }

    /** Shows the snackbar on the screen's content frame (top or bottom by its gravity) for 2.75 s. */
    public void show() {
        View root = view.getRootView().findViewById(android.R.id.content);
        if (!(root instanceof FrameLayout)) {
            return;
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.layout.getLayoutParams();
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(params.width, params.height,
                params.gravity != 0 ? params.gravity : Gravity.BOTTOM);
        frame.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        ((FrameLayout) root).addView(this.layout, frame);
        this.layout.postDelayed(() -> ((FrameLayout) root).removeView(this.layout), 2750);
    }

    /** The snackbar's frame: a dark row holding a SnackbarContentLayout. */
    public static class SnackbarLayout extends FrameLayout {
        public int animationMode;

        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(Color.parseColor("#323232"));
            addView(new SnackbarContentLayout(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
