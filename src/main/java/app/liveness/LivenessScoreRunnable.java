/*
 * Posted work for the liveness screen. Kind 0 continues a countdown by calling startCountdown with
 * value minus one. Other kinds report a failed face match in a long toast, adding the score when
 * value is not negative. They then clear the capture, switch the views back to face detection,
 * reset the state and speak a retry prompt.
 */
package app.liveness;

import android.view.View;
import android.widget.Toast;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

public final class LivenessScoreRunnable implements Runnable {
    // 0: next countdown number, 1: face photo does not match, 2: withdrawal face does not match
    public final LivenessCheckActivity activity;
    public final int value;
    public final int kind;

    public LivenessScoreRunnable(LivenessCheckActivity activity, int value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LivenessCheckActivity act = this.activity;
        if (this.kind == 0) {
            // For example, value 3 calls startCountdown(2).
            act.startCountdown(this.value - 1);
            return;
        }
        // Kind 1 selects the photo message and any other nonzero kind selects the verification
        // one. With kind 1 and value 42 the text is "Foto muka tidak cocok (skor 42). Silakan
        // ulangi."; a value of -1 leaves out the score part.
        String msg = (this.kind == 1 ? "Foto muka tidak cocok" : "Verifikasi wajah gagal")
                + (this.value >= 0 ? " (skor " + this.value + ")" : "") + ". Silakan ulangi.";
        Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        // Clearing capturedBitmap and capturing before resetState leaves the screen with no photo
        // held and no capture in progress.
        act.capturedBitmap = null;
        act.capturing = false;
        act.uploadLayout.setVisibility(View.GONE);
        act.previewLayout.setVisibility(View.GONE);
        act.faceGuide.setVisibility(View.VISIBLE);
        act.instructionLayout.setVisibility(View.VISIBLE);
        act.resetState();
        act.speakSuccess("Wajah tidak cocok, silakan ulangi");
    }
}
