// Stand-in for Material ChipDrawable (R8 name f): only the members this app calls.
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import text.Drawable2;

public class f_2 extends Drawable implements Drawable2 {
    public boolean W0;
    public CharSequence X;

    public void u() {}

    @Override
    public void draw(Canvas canvas) {}

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
