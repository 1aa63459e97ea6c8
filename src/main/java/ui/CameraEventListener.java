/*
 * Runs the liveness checks on camera frames. process turns each frame into a bitmap and hands it
 * to the activity's ML Kit face detector, with this object as success listener. onSuccess requires
 * exactly one face inside the guide oval. The first aligned result only advances past step 0;
 * later results test the current challenge. A passed challenge sets stepDone and posts a
 * LivenessStepRunnable to the main handler.
 */
package ui;

import com.google.mlkit.vision.common.InputImage;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.media.Image;

import app.liveness.LivenessStep;
import app.liveness.LivenessStepRunnable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import id.co.ixvonex.mdgo.FaceGuideView;
import id.co.ixvonex.mdgo.LivenessCheckActivity;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Frame processor of the liveness screen: each camera frame goes as a picture (turned into a bitmap
 * as ScanFrameAnalyzer does) to the face detector; one face in the oval starts the checks, then each
 * challenge is looked for in the faces found.
 */
public final class CameraEventListener implements FrameProcessor, OnSuccessListener<List<Face>> {
    public final LivenessCheckActivity activity;
    /**
     * Size of the last processed frame; inOval scales the face box from these frame coordinates to
     * the guide view's.
     */
    public int frameWidth, frameHeight;

    public CameraEventListener(LivenessCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void process(Frame frame) {
        LivenessCheckActivity act = this.activity;
        // Nothing is done while a capture is under way, once a photo is taken, or before the
        // detector exists.
        if (act.capturing || act.capturedBitmap != null || act.faceDetector == null) return;
        frameWidth = frame.getSize().getWidth();
        frameHeight = frame.getSize().getHeight();
        Bitmap bitmap;
        if (frame.getDataClass() == byte[].class) {
            // NV21 is compressed to JPEG first, since BitmapFactory cannot read raw YUV
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            new YuvImage(frame.getData(), ImageFormat.NV21, frameWidth, frameHeight, null).compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, jpeg);
            bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        } else if (frame.getDataClass() == Image.class) {
            ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return;
        }
        // Rotation 0 passes the bitmap as is, so face boxes come back in the frame's own
        // coordinates, which inOval relies on.
        act.faceDetector.process(InputImage.fromBitmap(bitmap, 0)).addOnSuccessListener(this);
    }

    @Override
    public final void onSuccess(List<Face> faces) {
        LivenessCheckActivity act = this.activity;
        // Detection runs asynchronously and several results may be in flight, so results after a
        // passed step or after stepCount passes 2 are dropped.
        if (act.capturing || act.capturedBitmap != null || act.stepDone || act.stepCount > 2) return;
        if (faces == null || faces.size() != 1 || !inOval(faces.get(0))) {
            act.faceGuide.setAligned(false);
            if (act.stepCount == 0) {
                act.stepText.setText(faces == null || faces.isEmpty() ? "Deteksi wajah..."
                        : faces.size() > 1 ? "Pastikan hanya satu wajah" : "Posisikan wajah di dalam oval");
            }
            return;
        }
        act.faceGuide.setAligned(true);
        if (act.stepCount == 0) {
            act.advanceStep();
            return;
        }
        Face face = faces.get(0);
        // Steps count from 1, so step 1 uses challenges[0] and step 2 uses challenges[1].
        LivenessStep step = act.challenges[act.stepCount - 1];
        boolean passed = false;
        switch (step) {
            case KEDIP: {
                Float l = face.getLeftEyeOpenProbability(), r = face.getRightEyeOpenProbability();
                // A frame without eye probabilities neither arms nor passes the blink;
                // challengeActive persists across frames, and values from 0.3 to 0.7 change
                // nothing.
                if (l == null || r == null) break;
                // eyes shut first, then open again
                if (l < 0.3f && r < 0.3f) act.challengeActive = true;
                else if (l > 0.7f && r > 0.7f && act.challengeActive) passed = true;
                break;
            }
            case SENYUM: {
                Float s = face.getSmilingProbability();
                passed = s != null && s > 0.7f;
                break;
            }
            case KEPALA_KIRI:
                // KEPALA_KIRI passes at a Y angle above 20 degrees; every other step reaches
                // default and needs an angle below -20.
                passed = face.getHeadEulerAngleY() > 20f;
                break;
            default:
                passed = face.getHeadEulerAngleY() < -20f;
                break;
        }
        if (passed) {
            act.stepDone = true;
            act.mainHandler.post(new LivenessStepRunnable(act, step, step.ordinal()));
        }
    }

    /** The face centre lies in the guide's oval and the face is at least 0.4 of the oval's width. */
    public final boolean inOval(Face face) {
        FaceGuideView guide = this.activity.faceGuide;
        float fw = frameWidth, fh = frameHeight;
        if (fw <= 0 || fh <= 0) return true;
        float vw = guide.getWidth() > 0 ? guide.getWidth() : fw;
        float vh = guide.getHeight() > 0 ? guide.getHeight() : fh;
        RectF oval = guide.getOvalRect();
        if (oval == null) {
            // Fallback oval is 70% of the view width wide and 1.35 times as tall, centred
            // horizontally at 42% of the height; e.g. a 1000x2000 view gives 700x945 centred at
            // (500, 840).
            float ovalW = vw * 0.7f, ovalH = ovalW * 1.35f;
            oval = new RectF(vw / 2f - ovalW / 2f, vh * 0.42f - ovalH / 2f, vw / 2f + ovalW / 2f, vh * 0.42f + ovalH / 2f);
        }
        Rect box = face.getBoundingBox();
        // The face centre is scaled from frame to view coordinates and measured in the oval's
        // half-axes, so dx²+dy² ≤ 1 means inside the ellipse; e.g. 100 px right of the centre of a
        // 700-wide oval gives dx ≈ 0.29.
        float dx = (box.exactCenterX() / fw * vw - oval.centerX()) / (oval.width() / 2f);
        float dy = (box.exactCenterY() / fh * vh - oval.centerY()) / (oval.height() / 2f);
        // Box width is scaled the same way; with a 700-wide oval the face must span at least 280
        // view pixels.
        return dx * dx + dy * dy <= 1f && box.width() / fw * vw >= oval.width() * 0.4f;
    }
}
