/*
 * Renders one of five looping hint drawings picked by the ordinal of type: blinking eyes, a
 * widening smile, a face with a left or right arrow, and a face with an upward arrow. The animator
 * built in startAnimator moves progress from 0 to 1 and restarts, and each update triggers onDraw,
 * which sizes everything from r and hands progress to the chosen draw method. setType rebuilds the
 * animator, and attach and detach restart and cancel it. All drawing shares one paint that is
 * reset each frame.
 */
package id.co.ixvonex.mdgo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.liveness.LivenessAnimType;

/**
 * Draws a looping hint for the current LivenessAnimType. One pass of the animator is one cycle of the
 * gesture.
 */
public class LivenessAnimView extends View {

    public LivenessAnimType type = LivenessAnimType.KEDIP;

    public float progress = 0f;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LivenessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimator();
    }

    /**
     * Cancels the old animator before building a new one so it stops writing progress, and the new
     * hint starts from progress 0.
     */
    public void setType(LivenessAnimType t) {
        this.type = t;
        if (animator != null) animator.cancel();
        startAnimator();
    }

    public final void startAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One cycle lasts 1.8 seconds; RESTART jumps back to 0 instead of playing in reverse.
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached again after a detach: the hint animates again
        if (animator != null && !animator.isStarted()) animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) return;

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 500 by 400 view gives centre 250, 200 and r = 144.
        float r  = Math.min(getWidth(), getHeight()) * 0.36f;

        // reset also clears flags, so anti-aliasing must be set again; without it, colours,
        // strokes and caps set by the previous frame would carry over.
        paint.reset();
        paint.setAntiAlias(true);

        // Relies on LivenessAnimType's declaration order, so reordering the constants changes which
        // drawing runs. Ordinals above 4 draw nothing. Cases 2 and 3 point the arrow left and
        // right.
        switch (type.ordinal()) {
            case 0: drawKedip(canvas, cx, cy, r);  break;
            case 1: drawSenyum(canvas, cx, cy, r); break;
            case 2: drawDirectionArrow(canvas, cx, cy, r, -1); break;
            case 3: drawDirectionArrow(canvas, cx, cy, r, 1);  break;
            case 4: drawHeadUp(canvas, cx, cy, r); break;
        }
    }

    private void drawKedip(Canvas canvas, float cx, float cy, float r) {
        // Mata menutup lalu membuka kembali dalam satu siklus
        float open;
        // Eyes stay open for the first quarter, close linearly from 0.25 to 0.35 and reopen by
        // 0.45, so the blink takes 360 ms of each 1.8 second cycle; progress 0.30 gives open 0.5.
        if (progress < 0.25f) {
            open = 1f;
        } else if (progress < 0.35f) {
            open = 1f - (progress - 0.25f) / 0.1f;
        } else if (progress < 0.45f) {
            open = (progress - 0.35f) / 0.1f;
        } else {
            open = 1f;
        }
        // The floor keeps a closed eye as a thin sliver instead of a zero-height oval.
        float smooth = Math.max(0.05f, open);

        float eyeW = 0.32f * r;
        float eyeH = 0.22f * r;
        float eyeOffset = r * 0.5f;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        float leftX = cx - eyeOffset;
        canvas.save();
        // Translating to the eye centre first makes the vertical scale squeeze the eye toward its
        // own middle line rather than toward the top of the view.
        canvas.translate(leftX, cy);
        canvas.scale(1f, smooth);
        canvas.drawOval(new RectF(-eyeW, -eyeH, eyeW, eyeH), paint);
        canvas.restore();

        float rightX = cx + eyeOffset;
        canvas.save();
        canvas.translate(rightX, cy);
        canvas.scale(1f, smooth);
        canvas.drawOval(new RectF(-eyeW, -eyeH, eyeW, eyeH), paint);
        canvas.restore();

        // Pupil hanya saat mata cukup terbuka
        if (smooth > 0.25f) {
            paint.setColor(Color.argb((int)(255 * smooth), 30, 30, 30));
            float pr = eyeW * 0.45f * smooth;
            canvas.drawCircle(leftX, cy, pr, paint);
            canvas.drawCircle(rightX, cy, pr, paint);
        }
    }

    private void drawSenyum(Canvas canvas, float cx, float cy, float r) {
        float thick = 0.1f * r;

        // Wajah
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);
        canvas.drawCircle(cx, cy, r, paint);

        // Mata
        paint.setStyle(Paint.Style.FILL);
        float eyeY = cy - 0.28f * r;
        float eyeDx = 0.35f * r;
        float eyeR = 0.12f * r;
        canvas.drawCircle(cx - eyeDx, eyeY, eyeR, paint);
        canvas.drawCircle(cx + eyeDx, eyeY, eyeR, paint);

        // Mulut melebar sesuai progress
        float smileW = (Math.min(progress / 0.7f, 1f) * 0.55f + 0.2f) * r;
        RectF mouth = new RectF(cx - smileW, cy + 0.08f * r, cx + smileW, cy + r * 0.68f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thick);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Sweeping 180 degrees clockwise from three o'clock draws the bottom half of the oval,
        // which reads as a smile.
        canvas.drawArc(mouth, 0f, 180f, false, paint);
    }

    private void drawHeadUp(Canvas canvas, float cx, float cy, float r) {
        float w = 0.65f * r;
        float h = 0.82f * r;
        float offsetY = 0.18f * r;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.09f * r);
        float top = cy - h + offsetY;
        canvas.drawOval(new RectF(cx - w, top,
                cx + w, cy + h + offsetY), paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - w * 0.30f, cy + offsetY * 0.1f, 0.1f * r, paint);
        canvas.drawCircle(cx + w * 0.30f, cy + offsetY * 0.1f, 0.1f * r, paint);

        // Triangle wave: pp rises from 0 to 1 over the first half of the cycle and falls back over
        // the second, so the arrow grows and brightens, then shrinks and fades.
        float pp = progress < 0.5f ? progress / 0.5f : 1f - ((progress - 0.5f) / 0.5f);

        // Panah ke atas di atas kepala
        float ay = top - r * 0.04f;
        // Example: at progress 0.25, pp is 0.5, so the shaft is 0.45r long and alpha is 80 + 87.5,
        // truncated to 167.
        float aLen = 0.36f * r + offsetY * pp;

        paint.setColor(Color.argb((int)(80 + 175 * pp), 255, 210, 50));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.14f * r);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx, ay, cx, ay - (aLen), paint);

        float arr = r * 0.20f;
        // The barbs end below the tip because y grows downward, so the head points up.
        canvas.drawLine(cx, ay - (aLen), cx - arr * 0.75f, ay - (aLen) + arr, paint);
        canvas.drawLine(cx, ay - (aLen), cx + arr * 0.75f, ay - (aLen) + arr, paint);
    }

    public final void drawDirectionArrow(Canvas canvas, float cx, float cy, float r, int dir) {
        float w = 0.65f * r;
        float h = 0.85f * r;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.09f * r);
        canvas.drawOval(new RectF(cx - w, cy - h, cx + w, cy + h), paint);

        paint.setStyle(Paint.Style.FILL);
        float eyeDx = w * 0.32f;
        // Negative, so the eyes sit above the oval's centre.
        float eyeDy = h * -0.2f;
        canvas.drawCircle(cx - eyeDx, cy + eyeDy, 0.1f * r, paint);
        canvas.drawCircle(cx + eyeDx, cy + eyeDy, 0.1f * r, paint);

        float pp = progress < 0.5f ? progress / 0.5f : 1f - ((progress - 0.5f) / 0.5f);

        // The shaft starts 0.05r beyond the face's edge on the dir side; dir -1 mirrors every x
        // offset to the left.
        float ax = (0.05f * r + w) * dir + cx;
        float arrowLen = 0.38f * r + 0.18f * r * pp;
        // Example with r = 100, dir 1 and pp 1: the shaft runs from cx + 70 to cx + 126, and the
        // barbs run back to cx + 106 at cy plus or minus 15.
        float ex = ax + dir * arrowLen;

        paint.setColor(Color.argb((int)(80 + 175 * pp), 255, 210, 50));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.14f * r);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(ax, cy, ex, cy, paint);

        float arr = r * 0.20f;
        canvas.drawLine(ex, cy, ex - dir * arr, cy - arr * 0.75f, paint);
        canvas.drawLine(ex, cy, ex - dir * arr, cy + arr * 0.75f, paint);
    }
}
