/*
 * Runs one of two deferred jobs chosen by kind. Kind 13 waits for the messaging token and
 * completes the given TaskCompletionSource with either the token or the thrown exception. Every
 * other kind treats target as a LivenessCheckActivity and value as a Bitmap, then swaps the face
 * guide and instructions for the photo preview. The casts are unchecked, so whoever builds the
 * runnable must pair each kind with the matching target and value types.
 */
package androidx.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

/**
 * R8 merged runnable. Kind 13 fetches the push token into a TaskCompletionSource; kind 15 shows a
 * captured liveness photo in the preview.
 */
public final class MergedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public MergedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                TaskCompletionSource completion = (TaskCompletionSource) value;
                try {
                    // blockingGetToken blocks the calling thread, so this branch has to run off
                    // the main thread; any failure is handed to the waiting task instead of
                    // propagating out of run.
                    completion.setResult(((FirebaseMessaging) target).blockingGetToken());
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            // Any kind other than 13 ends up here; since it changes views, the runnable must be
            // posted to the main thread for this branch.
            default: {
                LivenessCheckActivity activity = (LivenessCheckActivity) target;
                activity.photoPreview.setImageBitmap((Bitmap) value);
                activity.faceGuide.setVisibility(View.GONE);
                activity.instructionLayout.setVisibility(View.GONE);
                activity.previewLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
