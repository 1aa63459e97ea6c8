/*
 * Reacts to the end of an asynchronous font load for one of two targets chosen by kind: a Chip for
 * kind 0, otherwise a DrawableState. For the Chip, only a successful load matters; it re-sets the
 * text and requests layout and a redraw. For a DrawableState, a failure, or a success with
 * overlayPipelineWaitGpu false, marks the state dirty and, if drawableRef still yields a drawable,
 * calls u() and invalidateSelf on it.
 */
package widget;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import fontcallbacks.FontLoadCallback;
import widget.f_2;
import text.Drawable2;
import text.DrawableState;

public final class FontCallback extends FontLoadCallback {
    public final int kind;
    public final Object target;

    public FontCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontFailed(int variantEdgeMode) {
        // Kind 0 ignores failures.
        switch (kind) {
            case 0:
                break;
            default:
                DrawableState variantBuilder = (DrawableState) this.target;
                variantBuilder.dirty = true;
                // The reference may yield null; in that case only the dirty flag is set.
                Object drawableReference = variantBuilder.drawableRef.get();
                if (drawableReference != null) {
                    f_2 drawable = (f_2) ((Drawable2) drawableReference);
                    drawable.u();
                    drawable.invalidateSelf();
                    break;
                }
        }
    }
    @Override
    public final void onFontLoaded(Typeface variantSpec, boolean overlayPipelineWaitGpu) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // Re-setting the text, then calling requestLayout and invalidate, makes the Chip
                // measure and draw again after the load.
                chip.setText(chip.e.W0 ? chip.e.X : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (!overlayPipelineWaitGpu) {
                    DrawableState variantBuilder = (DrawableState) this.target;
                    variantBuilder.dirty = true;
                    Object drawableReference = variantBuilder.drawableRef.get();
                    if (drawableReference != null) {
                        f_2 drawable = (f_2) ((Drawable2) drawableReference);
                        drawable.u();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
