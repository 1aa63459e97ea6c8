// Stand-in for Material SnackbarContentLayout: the row that holds the snackbar's message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public final TextView messageView;

    public SnackbarContentLayout(Context context) { this(context, null); }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Holds only a message TextView, with no action button as Material's layout has.
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        addView(messageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() { return messageView; }
}
