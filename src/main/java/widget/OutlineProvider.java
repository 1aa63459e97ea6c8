/*
 * Supplies the outline Android uses for shadows and clipping on one of two views, chosen by kind.
 * A Chip copies its drawable's outline; any other kind gives the CircularImageView an oval.
 */
package widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.mikhaellopez.circularimageview.CircularImageView;

import widget.f_2;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public OutlineProvider(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.view;
                f_2 chipDrawable = chip.e;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                }
                // With no drawable, alpha 0 keeps the view from casting a shadow.
                outline.setAlpha(0.0f);
                return;
            default:
                if (outline != null) {
                    CircularImageView circularImageView = (CircularImageView) this.view;
                    // Uses the stored view, not the argument. The oval spans 0 to
                    // circularImageView.A on both axes; for example, A = 120 gives a 120 by 120
                    // circle.
                    outline.setOval(0, 0, circularImageView.A, circularImageView.A);
                    return;
                }
                return;
        }
    }
}
