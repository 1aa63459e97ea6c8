/*
 * Moves a view vertically while a ValueAnimator runs by copying each animated value into the
 * view's translationY. All mode branches, the default included, run the same code, so mode has no
 * effect on behaviour.
 */
package app.liveness;

import android.animation.ValueAnimator;
import android.view.View;

import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.login_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;
import id.co.ixvonex.mdgo.tamu_scan;

/**
 * Menerapkan nilai animator sebagai translationY view pada layar scan.
 */
public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The view whose vertical offset changes; translationY is in pixels, added to its layout
     * position, positive downward.
     */
    public final View target;
    public final int mode;

    public TranslationYUpdater(View target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        switch (this.mode) {
            case 0: {
                // getAnimatedValue must be a Float, as from ValueAnimator.ofFloat; an integer
                // animator makes the cast throw ClassCastException. A value of 150.0 shifts the
                // view 150 pixels down.
                Object animatedValue = it.getAnimatedValue();
                this.target.setTranslationY(((Float) animatedValue).floatValue());
                break;
            }
            case 1: {
                Object animatedValue = it.getAnimatedValue();
                this.target.setTranslationY(((Float) animatedValue).floatValue());
                break;
            }
            case 2: {
                Object animatedValue = it.getAnimatedValue();
                this.target.setTranslationY(((Float) animatedValue).floatValue());
                break;
            }
            case 3: {
                Object animatedValue = it.getAnimatedValue();
                this.target.setTranslationY(((Float) animatedValue).floatValue());
                break;
            }
            default: {
                Object animatedValue = it.getAnimatedValue();
                this.target.setTranslationY(((Float) animatedValue).floatValue());
                break;
            }
        }
    }
}
