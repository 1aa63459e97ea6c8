/*
 * Runs a two-challenge face liveness check on the camera preview, then counts down, takes a photo
 * and sends photo and face data to a server. onCreate wires the views, a fast ML Kit face detector
 * with classification enabled, text-to-speech and the camera listeners; frame and picture events
 * go to helper classes that receive this activity. stepCount is the shared progress counter: 0
 * while waiting for a face, 1 and 2 for the two challenges, and 3 for the capture countdown. The
 * upload and verify methods queue Volley requests whose callbacks are helper classes holding this
 * activity. Music volume is raised in onResume and put back in onPause or onDestroy.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import ui.CameraEventListener;
import app.liveness.PictureTakenListener;
import app.liveness.FacePhotoUploadRequest;
import app.liveness.JsonRequest;
import app.liveness.LivenessClickListener;
import app.liveness.LivenessResultCallback;
import app.liveness.FacePhotoUploadCallback;
import app.liveness.LivenessScoreRunnable;
import app.liveness.LivenessStep;
import app.liveness.LivenessAnimType;
import app.liveness.PhotoUploadRequest;
import app.liveness.ResultUiRunnable;
import app.liveness.TtsInitListener;
import app.liveness.UploadResultCallback;
import app.liveness.UrlResponseCallback;
import ui.VerifyRetryCallback;

import com.otaliastudios.cameraview.controls.Facing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.otaliastudios.cameraview.CameraView;

import base.HostActivity;

import com.google.mlkit.vision.face.FaceDetectorOptions;

import faceinternal.FaceDetectorFactory;
import faceinternal.FaceDetectorTask;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import network.RequestQueueProvider;

import org.json.JSONObject;


import widget.SwitchListener;

public class LivenessCheckActivity extends HostActivity {

    public CameraView cameraView;
    public TextView instructionText, stepText, testNumberText, countdownText, uploadStatusText;
    public View firstDot, secondDot;
    public FaceGuideView faceGuide;
    public LivenessAnimView livenessAnimView;
    public Button retakeButton, usephotoButton;
    public View instructionLayout, previewLayout, uploadLayout;
    public ImageView photoPreview;
    public SwitchCompat cameraSwitch;

    /**
     * Progress counter read by advanceStep and updateDots: 0 means the face-detection prompt is
     * showing, 1 and 2 the first and second challenge, and 3 the capture countdown.
     */
    public int stepCount = 0;
    public boolean stepDone = false;
    public boolean capturing = false;

    // ===== LIVENESS =====
    public FaceDetectorImpl faceDetector;
    /**
     * Holds the two challenges for one run, as filled by shuffleChallenges: index 0 is always a
     * head turn and index 1 is always a blink or a smile.
     */
    public final LivenessStep[] challenges = new LivenessStep[2];

    public boolean challengeActive = false;
    public boolean verificationPending = false;
    public int retryCount = 0;
    public boolean isBusy = false;

    // ===== TTS =====
    public TextToSpeech tts;
    /**
     * Starts false; while it is false, speak and speakSuccess return without speaking.
     */
    public boolean ttsEnabled = false;
    /**
     * Last prompt passed to speak, kept so repeats of the same text can be dropped.
     */
    public String lastSpokenText = "";

    // ===== VOLUME BOOST =====
    public AudioManager audioManager;
    /**
     * Volume in effect before onResume raised it, or -1 when nothing is waiting to be restored; it
     * works with volumeBoosted so the restore happens only once.
     */
    public int savedVolume = -1;
    public boolean volumeBoosted = false;

    // ===== FOTO TERAKHIR =====
    public Bitmap capturedBitmap = null;

    /**
     * Handler on the main looper, so UI runnables can be posted from any thread, as resetState and
     * the verify methods do.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(id.co.ixvonex.mdgo.R.layout.activity_liveness_check);

        cameraView        = findViewById(id.co.ixvonex.mdgo.R.id.camera_view);
        instructionText   = findViewById(id.co.ixvonex.mdgo.R.id.tv_instruksi);
        stepText          = findViewById(id.co.ixvonex.mdgo.R.id.tv_step);
        testNumberText    = findViewById(id.co.ixvonex.mdgo.R.id.tv_nomor_tes);
        firstDot          = findViewById(id.co.ixvonex.mdgo.R.id.dot1);
        secondDot         = findViewById(id.co.ixvonex.mdgo.R.id.dot2);
        faceGuide         = findViewById(id.co.ixvonex.mdgo.R.id.face_guide);
        livenessAnimView  = findViewById(id.co.ixvonex.mdgo.R.id.liveness_anim_view);
        instructionLayout = findViewById(id.co.ixvonex.mdgo.R.id.layout_instruksi);

        previewLayout     = findViewById(id.co.ixvonex.mdgo.R.id.layout_preview_foto);
        uploadLayout      = findViewById(id.co.ixvonex.mdgo.R.id.layout_upload);
        photoPreview      = findViewById(id.co.ixvonex.mdgo.R.id.iv_foto_preview);
        retakeButton      = findViewById(id.co.ixvonex.mdgo.R.id.btn_ulangi_foto);
        usephotoButton    = findViewById(id.co.ixvonex.mdgo.R.id.btn_gunakan_foto);
        countdownText     = findViewById(id.co.ixvonex.mdgo.R.id.tv_countdown);
        uploadStatusText  = findViewById(id.co.ixvonex.mdgo.R.id.tv_upload_status);
        cameraSwitch      = findViewById(id.co.ixvonex.mdgo.R.id.switch_kamera_belakang);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        retakeButton.setOnClickListener(new LivenessClickListener(this, 0));
        usephotoButton.setOnClickListener(new LivenessClickListener(this, 1));

        // Default kamera DEPAN
        cameraSwitch.setChecked(false);
        cameraSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));
        cameraView.setFacing(Facing.FRONT);

        cameraView.setLifecycleOwner(this);

        // Classification mode is what gives detected faces their eye-open and smile probabilities;
        // fast mode trades accuracy for speed on each frame.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).build();
        // The detector is built from the factory registered in MlKitContext, reusing the task
        // cached for these exact options and the factory's executor selector; onDestroy closes it.
        FaceDetectorFactory factory = (FaceDetectorFactory) MlKitContext.getInstance()
                .get(FaceDetectorFactory.class);
        faceDetector = new FaceDetectorImpl((FaceDetectorTask) factory.detectorCache.get(options),
                factory.executorSelector, options);

        // Hardware volume keys adjust the music stream, which is the same stream onResume boosts.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        tts = new TextToSpeech(this, new TtsInitListener(this, 1));

        // Each preview frame goes to CameraEventListener, and pictures requested by startCountdown
        // are delivered to PictureTakenListener.
        cameraView.addFrameProcessor(new CameraEventListener(this));

        cameraView.addCameraListener(new PictureTakenListener(this, 0));

        // Challenges are picked before the first prompt so advanceStep can read them by index.
        shuffleChallenges();
        testNumberText.setText("");
        instructionText.setText("Posisikan wajah di kamera");
        stepText.setText("Deteksi wajah...");
        livenessAnimView.setVisibility(View.INVISIBLE);
        // Spoken only if text-to-speech is already enabled; otherwise this call does nothing.
        speak("Posisikan wajah di kamera");
    }

    /**
     * Maps a challenge to its success message; any other value, null included, gets the generic
     * text because only identity comparisons are made.
     */
    public static String successText(LivenessStep step) {
        return step == LivenessStep.KEDIP ? "Berhasil kedip" :
               step == LivenessStep.SENYUM ? "Berhasil senyum" :
               step == LivenessStep.KEPALA_KIRI ? "Berhasil ke kiri" :
               step == LivenessStep.KEPALA_KANAN ? "Berhasil ke kanan" : "Berhasil";
    }

    /**
     * Moves to the next phase and resets the per-step flags before drawing it. From stepCount 0,
     * the first call shows challenges[0] (a head turn), the second shows challenges[1] (a blink or
     * a smile) and the third starts the three-second capture. Calls after that only raise the
     * counter and refresh the dots.
     */
    public final void advanceStep() {
        stepCount++;
        stepDone = false;
        challengeActive = false;
        verificationPending = false;
        // The dots are refreshed after the increment, so passing the first test (stepCount becomes
        // 2) fills the first dot.
        updateDots();

        // stepCount 1 selects challenges[0] and 2 selects challenges[1]; the text, animation and
        // voice prompt all follow the same step, so they always agree.
        if (stepCount == 1 || stepCount == 2) {
            LivenessStep current = challenges[stepCount - 1];
            String nomorTes = (stepCount == 1) ? "TES PERTAMA" : "TES KEDUA";
            testNumberText.setText(nomorTes);

            instructionText.setText(
                    current == LivenessStep.KEDIP ? "Silakan kedip mata" :
                    current == LivenessStep.SENYUM ? "Sekarang tersenyum" :
                    current == LivenessStep.KEPALA_KIRI ? "Tengokkan kepala ke kiri" :
                    current == LivenessStep.KEPALA_KANAN ? "Tengokkan kepala ke kanan" : "");

            stepText.setText(
                    current == LivenessStep.KEDIP ? "Kedip dan buka kembali mata Anda" :
                    current == LivenessStep.SENYUM ? "Senyum lebar ke kamera" :
                    current == LivenessStep.KEPALA_KIRI ? "Ikuti arah panah ke kiri" :
                    current == LivenessStep.KEPALA_KANAN ? "Ikuti arah panah ke kanan" : "");

            // Falls back to the blink animation for any step outside the four known ones.
            LivenessAnimType animType =
                    (current == LivenessStep.KEDIP) ? LivenessAnimType.KEDIP :
                    (current == LivenessStep.SENYUM) ? LivenessAnimType.SENYUM :
                    (current == LivenessStep.KEPALA_KIRI) ? LivenessAnimType.KEPALA_KIRI :
                    (current == LivenessStep.KEPALA_KANAN) ? LivenessAnimType.KEPALA_KANAN :
                    LivenessAnimType.KEDIP;
            livenessAnimView.setType(animType);
            livenessAnimView.setVisibility(View.VISIBLE);

            String guideStr =
                    current == LivenessStep.KEDIP ? "Silakan kedipkan mata anda" :
                    current == LivenessStep.SENYUM ? "Sekarang senyum ke kamera" :
                    current == LivenessStep.KEPALA_KIRI ? "Hadapkan wajah anda ke kiri pelan pelan" :
                    current == LivenessStep.KEPALA_KANAN ? "Hadapkan wajah anda ke kanan pelan pelan" : "";
            speak(guideStr);

        } else if (stepCount == 3) {
            // capturing is set before the countdown begins.
            capturing = true;
            testNumberText.setText("");
            instructionText.setText("Tahan posisi Anda");
            stepText.setText("");
            livenessAnimView.setVisibility(View.INVISIBLE);
            speak("Tahan posisi anda");
            countdownText.setVisibility(View.VISIBLE);
            speak("Tahan posisi anda");
            // Counts down from 3; the photo is taken when the count reaches zero.
            startCountdown(3);
        }
    }

    /**
     * Shows one countdown number with a shrink-and-fade animation lasting 800 ms, then hands the
     * current number to LivenessScoreRunnable as the end action. At zero or below it hides the
     * counter and asks for a picture, whose result reaches the camera listeners added in onCreate.
     */
    public final void startCountdown(int angka) {
        if (angka <= 0) {
            countdownText.setVisibility(View.GONE);
            speak("Ambil foto");
            cameraView.takePicture();
            return;
        }
        countdownText.setText(String.valueOf(angka));
        speak(String.valueOf(angka));
        countdownText.setScaleX(1.4f);
        countdownText.setScaleY(1.4f);
        countdownText.setAlpha(1f);
        countdownText.animate()
            .scaleX(0.8f).scaleY(0.8f)
            .alpha(0.3f)
            .setDuration(800)
            .withEndAction(new LivenessScoreRunnable(this, angka, 0))
            .start();
    }

    /**
     * The first dot is filled once stepCount reaches 2 and the second once it reaches 3; at 0 or 1
     * both are empty.
     */
    public final void updateDots() {
        firstDot.setBackgroundResource(stepCount >= 2
                ? id.co.ixvonex.mdgo.R.drawable.circle_filled
                : id.co.ixvonex.mdgo.R.drawable.circle_empty);
        secondDot.setBackgroundResource(stepCount >= 3
                ? id.co.ixvonex.mdgo.R.drawable.circle_filled
                : id.co.ixvonex.mdgo.R.drawable.circle_empty);
    }

    /**
     * Shuffles each pair and takes its first element, so every run gets one random head direction
     * followed by one random face gesture, never two of the same kind.
     */
    public final void shuffleChallenges() {
        ArrayList headTurns = new ArrayList(Arrays.asList(
                LivenessStep.KEPALA_KIRI, LivenessStep.KEPALA_KANAN));
        Collections.shuffle(headTurns);
        challenges[0] = (LivenessStep) headTurns.get(0);

        ArrayList faceGestures = new ArrayList(Arrays.asList(
                LivenessStep.KEDIP, LivenessStep.SENYUM));
        Collections.shuffle(faceGestures);
        challenges[1] = (LivenessStep) faceGestures.get(0);
    }

    /**
     * Clears the step counters and the retry count, then posts the UI reset to the main thread;
     * capturing and the chosen challenges are left as they are.
     */
    public final void resetState() {
        stepCount = 0;
        stepDone = false;
        challengeActive = false;
        verificationPending = false;
        retryCount = 0;
        mainHandler.post(new ResultUiRunnable(this, 2));
    }

    /**
     * Posts client, branch, photo path and name as a JSON body, and sends both outcomes to
     * UploadResultCallback variants. No retry policy is set here, so Volley's default applies.
     */
    public final void registerFacePhoto(String clientId, String cabang, String fotoPath, String nama) {
        String url = ServerAddress.of("http://203.0.113.10:8585/api/fotomuka");
        JSONObject json = new JSONObject();
        // JSONObject.put failures are swallowed, and the body keeps whatever fields were already
        // added.
        try {
            json.put("clientid", clientId);
            json.put("cabang", cabang);
            json.put("foto_path", fotoPath);
            json.put("nama", nama);
        } catch (Exception ignored) {}

        JsonRequest request = new JsonRequest(url,
            new UploadResultCallback(this, 2),
            new UploadResultCallback(this, 3),
            json.toString(), 2);
        RequestQueueProvider.get(getApplicationContext()).add(request);
    }

    /**
     * Sends the face image with the NIK and the collector name; nik comes before namaKolektor
     * here, the reverse of uploadWithdrawalPhoto. The success callback also receives the
     * verification flag, collector, NIK and savings type.
     */
    public final void uploadFaceImage(byte[] imageBytes, String nik, String namaKolektor,
                                  String jenisSimpanan, boolean isAlreadyOpenLiveness) {
        String url = ServerAddress.of("http://203.0.113.10:8585/api/uploadfotomuka");
        Log.d("LivenessCheck", "⬆️ Upload foto muka ke " + url
                + " (verifikasi=" + isAlreadyOpenLiveness + ")");

        StringRequest request = new FacePhotoUploadRequest(this,
                new FacePhotoUploadCallback(this, isAlreadyOpenLiveness, namaKolektor, nik, jenisSimpanan),
                new UploadResultCallback(this, 1),
                imageBytes, nik, namaKolektor);
        // A 30-second timeout with zero retries means a slow upload fails once instead of being
        // sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueProvider.get(getApplicationContext()).add(request);
    }

    /**
     * Posts the verify-in-progress UI, then sends client, branch and photo path; one
     * LivenessResultCallback class handles both the response and the error. Branch is the first
     * argument here, unlike verifyFaceRetry.
     */
    public final void verifyFaceOnce(String cabang, String clientId, String fotoPath) {
        mainHandler.post(new ResultUiRunnable(this, 7));
        String url = ServerAddress.of("http://203.0.113.10:8585/api/verifywajah");
        JSONObject json = new JSONObject();
        try {
            json.put("clientid", clientId);
            json.put("cabang", cabang);
            json.put("foto_path", fotoPath);
        } catch (Exception ignored) {}

        StringRequest request = new JsonRequest(url,
            new LivenessResultCallback(this, fotoPath),
            new LivenessResultCallback(this, fotoPath),
            json.toString(), 0);
        // 20-second timeout with a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueProvider.get(getApplicationContext()).add(request);
    }

    /**
     * Same endpoint and body as verifyFaceOnce, but it posts a different UI variant and routes
     * both outcomes to VerifyRetryCallback, which also receives the name.
     */
    public final void verifyFaceRetry(String clientId, String cabang, String fotoPath, String nama) {
        mainHandler.post(new ResultUiRunnable(this, 8));
        String url = ServerAddress.of("http://203.0.113.10:8585/api/verifywajah");
        JSONObject json = new JSONObject();
        try {
            json.put("clientid", clientId);
            json.put("cabang", cabang);
            json.put("foto_path", fotoPath);
        } catch (Exception ignored) {}

        StringRequest request = new JsonRequest(url,
            new VerifyRetryCallback(this, clientId, cabang, fotoPath, nama),
            new VerifyRetryCallback(this, clientId, cabang, fotoPath, nama),
            json.toString(), 1);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueProvider.get(getApplicationContext()).add(request);
    }

    /**
     * Uploads the withdrawal photo with collector, NIK and savings type; namaKolektor comes before
     * nik here. The success callback receives the verification flag, collector and NIK.
     */
    public final void uploadWithdrawalPhoto(byte[] imageBytes, String namaKolektor, String nik,
                                        String jenisSimpanan, boolean isAlreadyOpenLiveness) {
        String url = ServerAddress.of("http://203.0.113.10:8585/api/uploadfoto");
        Log.d("LivenessCheck", "⬆️ Upload penarikan ke " + url
                + " (verifikasi=" + isAlreadyOpenLiveness + ")");

        StringRequest request = new PhotoUploadRequest(this,
                new UrlResponseCallback(this, isAlreadyOpenLiveness, namaKolektor, nik),
                new UploadResultCallback(this, 0),
                imageBytes, namaKolektor, nik, jenisSimpanan);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueProvider.get(getApplicationContext()).add(request);
    }

    /**
     * Speaks a guide prompt and cuts off whatever is playing. Null, blank or repeated text is
     * skipped, so calls made on every frame with the same prompt don't restart speech; calling
     * twice with the same prompt speaks it once.
     */
    public final void speak(String text) {
        if (!ttsEnabled || text == null || text.trim().isEmpty()) return;
        if (text.equals(lastSpokenText)) return;
        lastSpokenText = text;
        tts.stop();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "guide");
    }

    /**
     * Speaks even when the text repeats, and clears lastSpokenText so the next guide prompt is
     * spoken even if it matches the one before the success.
     */
    public final void speakSuccess(String text) {
        if (!ttsEnabled) return;
        lastSpokenText = "";
        tts.stop();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "success");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (audioManager != null) {
            int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The target is half the maximum, rounded, and at least 1: a maximum of 15 gives
            // round(7.5) = 8. At a current level of 4 the stream is raised to 8 and 4 is saved; at
            // 10 nothing changes and no restore is scheduled.
            int targetVol = Math.max(1, Math.round((float) maxVol * 0.50f));
            if (targetVol > currentVol) {
                savedVolume = currentVol;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVol, 0);
                volumeBoosted = true;
            }
        }
        // The camera opens after the volume step; onPause closes it before restoring the volume.
        cameraView.open();
    }

    @Override
    public final void onPause() {
        super.onPause();
        cameraView.close();
        // Restores the volume only when this activity raised it, then clears both fields so
        // onDestroy does not restore it a second time.
        if (volumeBoosted && audioManager != null && savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            volumeBoosted = false;
            savedVolume = -1;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the face detector and the text-to-speech engine.
        faceDetector.close();
        if (tts != null) { tts.stop(); tts.shutdown(); }
        if (volumeBoosted && audioManager != null && savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            volumeBoosted = false;
            savedVolume = -1;
        }
    }

    /**
     * Forwards scan result, savings type and code, amount, center and guest flag from the incoming
     * intent to QrPenarikanActivity, adds the photo path, and finishes so back navigation skips
     * this screen. A missing amount becomes 0 and a missing guest flag becomes false.
     */
    public final void launchQrActivity(String fotoPath) {
        Intent intent = new Intent(this, QrPenarikanActivity.class);
        intent.putExtra("HasilScan", getIntent().getStringExtra("HasilScan"));
        intent.putExtra("jenis_simpanan", getIntent().getStringExtra("jenis_simpanan"));
        intent.putExtra("kode_simpanan", getIntent().getStringExtra("kode_simpanan"));
        intent.putExtra("jumlah", getIntent().getLongExtra("jumlah", 0L));
        intent.putExtra("center", getIntent().getStringExtra("center"));
        intent.putExtra("foto_path", fotoPath);
        intent.putExtra("from_tamu", getIntent().getBooleanExtra("from_tamu", false));
        startActivity(intent);
        finish();
    }
}
