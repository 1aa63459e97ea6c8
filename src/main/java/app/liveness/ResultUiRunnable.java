/*
 * Posted UI steps of the liveness screen, with kind choosing the step. Kind 0 only speaks an
 * upload notice. Kind 1 hides the animation, shows the countdown and starts it at 3. Kind 2
 * redraws the dots, reshuffles the challenges, unaligns the face guide and returns to the face
 * detection prompts. Kind 7 and every other kind only set the upload status text.
 */
package app.liveness;

import android.view.View;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

public final class ResultUiRunnable implements Runnable {
    // 0: upload started, 1: retake the photo, 2: back to face detection, 7/8: face verification started
    public final LivenessCheckActivity activity;
    public final int kind;

    public ResultUiRunnable(LivenessCheckActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LivenessCheckActivity act = this.activity;
        switch (this.kind) {
            case 0:
                act.speak("Foto sedang diunggah, mohon tunggu");
                break;
            case 1:
                act.testNumberText.setText("");
                act.instructionText.setText("Tahan posisi Anda");
                act.stepText.setText("");
                act.livenessAnimView.setVisibility(View.INVISIBLE);
                act.countdownText.setVisibility(View.VISIBLE);
                // lastSpokenText is emptied before speak in both kind 1 and kind 2.
                act.lastSpokenText = "";
                act.speak("Tahan posisi anda");
                // The countdown starts at 3; each later step is driven by startCountdown itself.
                act.startCountdown(3);
                break;
            case 2:
                act.updateDots();
                // The challenge order is reshuffled on each return to face detection, together
                // with the dots that updateDots redraws.
                act.shuffleChallenges();
                act.faceGuide.setAligned(false);
                act.testNumberText.setText("");
                act.instructionText.setText("Posisikan wajah di kamera");
                act.stepText.setText("Deteksi wajah...");
                act.livenessAnimView.setVisibility(View.INVISIBLE);
                act.countdownText.setVisibility(View.GONE);
                act.lastSpokenText = "";
                act.speak("Posisikan wajah di kamera");
                break;
            case 7:
                act.uploadStatusText.setText("Memverifikasi wajah...");
                break;
            // Every kind not matched above, including 8, sets this text.
            default:
                act.uploadStatusText.setText("Memverifikasi foto muka...");
                break;
        }
    }
}
