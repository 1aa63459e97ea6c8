/*
 * Runnable that confirms a finished liveness step on the check screen. It writes a step-specific
 * line into the activity's step text, speaks the success phrase built from the stored result, and
 * then moves the activity to its next step. It touches a view, so it must run on the thread that
 * owns that view.
 */
package app.liveness;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

public final class LivenessStepRunnable implements Runnable {
    public final LivenessCheckActivity activity;
    public final LivenessStep livenessResult;
    public final int step;

    public LivenessStepRunnable(LivenessCheckActivity activity,
                                LivenessStep livenessResult,
                                int step) {
        this.step = step;
        this.activity = activity;
        this.livenessResult = livenessResult;
    }

    @Override
    public final void run() {
        // Steps 0, 1 and 2 map to the blink, smile and head-left messages. Every other value, such
        // as 3 or 7, falls to the head-right message, and all branches speak and advance in the
        // same way.
        switch (this.step) {
            case 0:
                this.activity.stepText.setText("✓ Berhasil kedip!");
                this.activity.speakSuccess(LivenessCheckActivity.successText(this.livenessResult));
                this.activity.advanceStep();
                break;
            case 1:
                this.activity.stepText.setText("✓ Senyum terdeteksi!");
                this.activity.speakSuccess(LivenessCheckActivity.successText(this.livenessResult));
                this.activity.advanceStep();
                break;
            case 2:
                this.activity.stepText.setText("✓ Kepala ke kiri!");
                this.activity.speakSuccess(LivenessCheckActivity.successText(this.livenessResult));
                this.activity.advanceStep();
                break;
            default:
                this.activity.stepText.setText("✓ Kepala ke kanan!");
                this.activity.speakSuccess(LivenessCheckActivity.successText(this.livenessResult));
                this.activity.advanceStep();
                break;
        }
    }
}
