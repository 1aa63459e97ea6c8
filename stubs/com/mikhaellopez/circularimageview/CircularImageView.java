// Stand-in for CircularImageView (mikhaellopez): only the members this app calls.
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImageView extends ImageView {
    public int A;

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
