/*
 * Draws a face-framing guide over whatever sits behind the view: a dimmed full-size layer with a
 * transparent oval cut out, a pulsing ring on the oval's edge and four short tick marks. The
 * constructor starts a reversing animator whose updates write ringAlpha and redraw, and attach and
 * detach restart and cancel it. Each onDraw recomputes ovalRect from the current size, and
 * setAligned switches the ring and ticks between white and green.
 */
package id.co.ixvonex.mdgo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FaceGuideView extends View {

    public final Paint clearPaint = new Paint();
    public final Paint ringPaint = new Paint();
    public RectF ovalRect;
    public float ringAlpha = 1f;
    public boolean aligned = false;
    /**
     * Moves ringAlpha between 0.4 and 1, which onDraw scales to ring alpha values from 102 to 255.
     */
    public final ValueAnimator anim;

    public FaceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
        ringPaint.setColor(Color.WHITE);

        // Animasi pulse ring
        anim = ValueAnimator.ofFloat(0.4f, 1f);
        anim.setDuration(1200);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(a -> {
            ringAlpha = (float) a.getAnimatedValue();
            invalidate();
        });
        anim.start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animator, so a view attached again starts pulsing anew; the check
        // avoids restarting the one begun in the constructor.
        if (!anim.isStarted()) anim.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anim.cancel();
    }

    /**
     * Null until onDraw has run once with a non-zero size; afterwards it is the rectangle from the
     * latest draw.
     */
    public RectF getOvalRect() { return ovalRect; }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;

        // Hitung oval
        float ovalW = w * 0.7f;
        float ovalH = ovalW * 1.35f;
        float cx = w / 2f;
        float cy = h * 0.42f;
        ovalRect = new RectF(cx - ovalW/2f, cy - ovalH/2f, cx + ovalW/2f, cy + ovalH/2f);

        // Layer overlay gelap
        Bitmap overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas oc = new Canvas(overlay);
        oc.drawColor(Color.argb(160, 0, 0, 0));
        // CLEAR makes the oval's pixels in the overlay fully transparent, so only the area outside
        // the oval is dimmed.
        oc.drawOval(ovalRect, clearPaint);
        canvas.drawBitmap(overlay, 0, 0, null);
        overlay.recycle();

        // Ring animasi
        ringPaint.setColor(aligned ? Color.rgb(0, 220, 100) : Color.WHITE);
        ringPaint.setAlpha((int)(ringAlpha * 255));
        canvas.drawOval(ovalRect, ringPaint);

        // Tick marks (4 titik), masing-masing dari dua busur
        float tickLen = 22f;
        // Copies the ring's colour, so ticks follow the aligned state, but forces full alpha so
        // they do not pulse.
        Paint tickPaint = new Paint(ringPaint);
        tickPaint.setStrokeWidth(8f);
        tickPaint.setAlpha(255);
        // Each arc sweeps 22 degrees clockwise from its start, with 0 at three o'clock, so -22 and
        // 0 join into one 44 degree mark centred on the right; the other pairs centre on the
        // bottom (68, 90), left (158, 180) and top (248, 270).
        float[] angles = {180, 270, 0, 248, 158, 90, 68, -22};
        for (float angle : angles) {
            canvas.drawArc(ovalRect, angle, tickLen, false, tickPaint);
        }
    }

    public void setAligned(boolean aligned) {
        if (this.aligned != aligned) {
            this.aligned = aligned;
            invalidate();
        }
    }
}
