/*
 * Runs the withdrawal flow end to end under Robolectric with native graphics. PenarikanActivity
 * takes an account and an amount, InstruksiFotoActivity speaks the instructions,
 * LivenessCheckActivity passes a face step and two challenges, and QrPenarikanActivity shows the
 * QR, while the server records the withdrawal and its photo. Camera input goes through frame: it
 * sets the faces FaceDetectorTask reports, hands the camera view one JPEG and runs the main
 * looper. passLiveness and toQr chain the screens by building each activity from the intent its
 * predecessor started. Other tests cover face-photo mode with a retake, and refusals for a
 * mismatched face, bad answers and unusable frames.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.VolleyError;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.liveness.LivenessResultCallback;
import app.liveness.LivenessStep;
import app.liveness.PenarikanViewHolder;
import com.google.mlkit.vision.face.Face;
import faceinternal.FaceDetectorTask;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import ui.VerifyRetryCallback;

/** The withdrawal and the liveness check (also in face-photo mode) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenarikanLivenessTest {
    /**
     * The same card payloads as in LoginResultTest, passed as "HasilScan".
     */
    static final String SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo", DEWI = "MTAxfDEwMS8wMDAyfERld2kgTGVzdGFyaQ==", RINA = "MTAyfDEwMi8wMDAxfFJpbmEgV2F0aQ==",
            NUR = "MTAyfDEwMi8wMDAyfE51ciBIYXNhbmFo";
    /**
     * Box of the centred face; passLiveness needs it to lie inside the oval, whereas
     * livenessRefusals shows a box at 0,0 to 100,100 falling outside.
     */
    static final Rect BOX = new Rect(220, 110, 420, 370);
    /**
     * Static and shared by every frame call; passLiveness sets it before each check.
     */
    static byte[] jpeg;

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id", "ID"));
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        AppServer.waitFor(c);
        // Asserting after the wait makes the test fail right here if the condition still does not
        // hold once waiting ends.
        assertTrue(c.getAsBoolean());
    }

    /** The faces in front of the camera, then a camera frame. */
    static void frame(LivenessCheckActivity a, Object faces) {
        // The faces must be set before the frame is handed over; idling the main looper then
        // applies whatever the frame posted, before the caller asserts.
        FaceDetectorTask.presented = faces;
        a.cameraView.handFrame(jpeg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] picture(int color) {
        // One flat colour lets a single pixel tell two captures apart; JPEG quality 90 keeps it
        // close to the source colour.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        return o.toByteArray();
    }

    /**
     * Both eyes get the same open value; y is the head angle the turn challenges read, 30 for
     * KEPALA_KIRI and -30 for KEPALA_KANAN in passLiveness.
     */
    static Face face(float smile, float eyes, float y) { return new Face(BOX, smile, eyes, eyes, y); }

    /** Starts the liveness screen from its caller's intent and passes the face check, both challenges and the countdown. */
    static LivenessCheckActivity passLiveness(Intent intent) {
        // A brown frame, so that the green picture used for the retake differs from this first
        // capture.
        jpeg = picture(Color.rgb(120, 90, 60));
        LivenessCheckActivity a = Robolectric.buildActivity(LivenessCheckActivity.class, intent).setup().get();
        // Calls the init listener with SUCCESS so the screen goes on as if the speech engine had
        // started.
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // A straight, open-eyed, non-smiling face passes the face step, so stepCount becomes 1.
        frame(a, face(0.1f, 0.9f, 0f));
        assertEquals(1, a.stepCount);
        // Each challenge, in the order the screen chose, gets a frame that meets it. For KEDIP, a
        // closed-eye frame comes first so the next open-eye frame completes the blink. SENYUM gets
        // a smile of 0.9, and the turns get 30 or -30. Passing both moves stepCount from 1 to 3.
        for (LivenessStep s : a.challenges) {
            if (s == LivenessStep.KEDIP) frame(a, face(0.1f, 0.1f, 0f));
            frame(a, face(s == LivenessStep.SENYUM ? 0.9f : 0.1f, 0.9f,
                    s == LivenessStep.KEPALA_KIRI ? 30f : s == LivenessStep.KEPALA_KANAN ? -30f : 0f));
        }
        assertEquals(3, a.stepCount);
        assertEquals("Tahan posisi Anda", a.instructionText.getText().toString());
        // Advances the clock 500 ms at a time, at most ten times (5 s), until the countdown has
        // ended in a capture.
        for (int k = 0; k < 10 && a.capturedBitmap == null; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, a.previewLayout.getVisibility());
        return a;
    }

    /** From the withdrawal screen's submit through the photo instructions and the liveness check to the QR screen. */
    static QrPenarikanActivity toQr(PenarikanActivity p) throws Exception {
        // Reuses the intent the submit started, so its extras reach the instructions screen and,
        // through it, the liveness screen.
        InstruksiFotoActivity ins = Robolectric.buildActivity(InstruksiFotoActivity.class, shadowOf(p).getNextStartedActivity()).setup().get();
        shadowOf(ins.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(ins.tts).getSpokenTextList().contains("Ikuti setiap instruksi pengecekan."));
        ins.findViewById(R.id.btn_lanjut).performClick();
        LivenessCheckActivity a = passLiveness(shadowOf(ins).getNextStartedActivityForResult().intent);
        // Use photo uploads the capture for checking; the liveness screen finishes only when it is
        // accepted, and the intent it then starts opens the QR screen.
        a.usephotoButton.performClick();
        waitFor(a::isFinishing);
        return Robolectric.buildActivity(QrPenarikanActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static String dialogText() {
        // Throws NullPointerException if no AlertDialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void withdrawalEndsInQrAndServerLog() throws Exception {
        // The index at which this test's server records start; other tests may already have added
        // some.
        int before = AppServer.server.withdrawals.size();
        PenarikanActivity p = Robolectric.buildActivity(PenarikanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PenarikanActivity.class).putExtra("HasilScan", SITI)).setup().get();
        // Three rows on screen means the accounts have arrived from the server.
        waitFor(() -> p.rvSimpanan.getChildCount() == 3);
        p.btnSubmit.performClick();
        assertEquals("Pilih simpanan terlebih dahulu", dialogText());
        // Row 1 is Simpanan Sukarela; its maximum is shown with dot thousands separators.
        p.rvSimpanan.getChildAt(1).performClick();
        assertEquals("Dipilih: Simpanan Sukarela", p.tvSelectedInfo.getText().toString());
        assertEquals("Maks. penarikan: Rp 1.248.000", p.tvMaxTarik.getText().toString());
        // One rupiah over 1,248,000 disables submit, and a click anyway only shows the limit
        // dialog.
        p.etJumlah.setText("1248001");
        assertFalse(p.btnSubmit.isEnabled());
        p.btnSubmit.performClick();
        assertEquals("Jumlah melebihi maksimal penarikan Rp 1.248.000", dialogText());
        assertNull(shadowOf(p).getNextStartedActivity());
        p.etJumlah.setText("150000");
        assertTrue(p.btnSubmit.isEnabled());
        p.btnSubmit.performClick();

        QrPenarikanActivity q = toQr(p);
        waitFor(() -> AppServer.server.withdrawals.size() == before + 1);
        // Waits for both the server record and the QR screen's log line, so the record is complete
        // when it is read.
        waitFor(() -> ShadowLog.getLogsForTag("QrPenarikan").stream().anyMatch(l -> l.msg.startsWith("Log penarikan tersimpan")));
        Map<String, Object> w = AppServer.server.withdrawals.get(before);
        assertEquals(150000L, w.get("jumlah"));
        // The code of the account chosen in row 1.
        assertEquals("1010001-02", w.get("kode_simpanan"));
        assertEquals(q.kodeQr, w.get("kode_qr"));
        String foto = (String) w.get("foto_path");
        assertTrue(foto, foto.startsWith(System.getProperty("mdgo.server") + "/uploads/penarikan-"));
        // The upload is looked up by the part of the URL from /uploads/ on; a first byte of 0xFF
        // fits the JPEG it should be.
        assertEquals((byte) 0xFF, AppServer.server.photos.get(foto.substring(foto.indexOf("/uploads/")))[0]);
        // the QR the officer scans: gzip + Base64 JSON of this withdrawal, with the member's center from the server
        JSONObject json = WithdrawalLogTest.qrOf(q.ivQr);
        // The center is not in any intent the test built; it comes into the QR from the server.
        assertEquals("C-01", json.getString("center"));
        assertEquals(150000L, json.getJSONArray("data").getJSONObject(0).getLong("jumlah"));
        assertEquals("1010001-02", json.getJSONArray("data").getJSONObject(0).getString("accountno"));
        assertEquals(q.kodeQr, json.getString("kode_qr"));
        q.btnSelesai.performClick();
        // Selesai returns to hasilscanlogin with the same card, so the member is back on their
        // page.
        Intent back = shadowOf(q).getNextStartedActivity();
        assertEquals(hasilscanlogin.class.getName(), back.getComponent().getClassName());
        assertEquals(SITI, back.getStringExtra("HasilScan"));

        // a guest's withdrawal, from the guest page of the member: its QR and its row carry the guest's center too
        PenarikanActivity g = Robolectric.buildActivity(PenarikanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PenarikanActivity.class).putExtra("HasilScan", DEWI).putExtra("from_tamu", true)).setup().get();
        // Opened with from_tamu set and Dewi's card; two account rows here.
        waitFor(() -> g.rvSimpanan.getChildCount() == 2);
        g.rvSimpanan.getChildAt(1).performClick();
        g.etJumlah.setText("50000");
        g.btnSubmit.performClick();
        QrPenarikanActivity gq = toQr(g);
        assertEquals("C-01", WithdrawalLogTest.qrOf(gq.ivQr).getString("center"));
        waitFor(() -> AppServer.server.withdrawals.size() == before + 2);

        // the member's today's log: the shared QR of both, and the guest's row re-shown holds the guest's withdrawal
        LogHariIniActivity log = Robolectric.buildActivity(LogHariIniActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LogHariIniActivity.class).putExtra("HasilScan", SITI)).setup().get();
        // Siti's log today has two rows: her withdrawal and the guest's.
        waitFor(() -> log.logRecyclerView.getChildCount() == 2);
        assertEquals(View.VISIBLE, log.shareButton.getVisibility());
        log.shareButton.performClick();
        // Sharing shows the QR in a dialog, with both withdrawals in data.
        JSONObject shared = WithdrawalLogTest.qrOf(ShadowDialog.getLatestDialog());
        assertEquals("C-01", shared.getString("center"));
        assertEquals(2, shared.getJSONArray("data").length());
        ((PenarikanViewHolder) log.logRecyclerView.findViewHolderForAdapterPosition(0)).qrButton.performClick();
        // Position 0 holds the guest's withdrawal, and its button restarts the QR screen for it.
        QrPenarikanActivity again = Robolectric.buildActivity(QrPenarikanActivity.class, shadowOf(log).getNextStartedActivity()).setup().get();
        JSONObject reshown = WithdrawalLogTest.qrOf(again.ivQr);
        // The same kode_qr as the first showing, with Dewi's client id and account.
        assertEquals(gq.kodeQr, reshown.getString("kode_qr"));
        assertEquals("101/0002", reshown.getJSONArray("data").getJSONObject(0).getString("clientid"));
        assertEquals("1010002-02", reshown.getJSONArray("data").getJSONObject(0).getString("accountno"));
        assertEquals("C-01", reshown.getString("center"));
        assertEquals(before + 2, AppServer.server.withdrawals.size()); // re-showing posts nothing
        // Removes this test's two records so counts in other tests stay as they expect.
        AppServer.server.withdrawals.subList(before, before + 2).clear(); // the server is shared with the other tests
    }

    @Test
    public void facePhotoModeRetakeUploadAndRegister() throws Exception {
        // Face-photo mode, where the capture becomes Nur's stored face photo instead of backing a
        // withdrawal.
        InstruksiFotoActivity ins = Robolectric.buildActivity(InstruksiFotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InstruksiFotoActivity.class)
                        .putExtra("HasilScan", NUR).putExtra("mode", "foto_muka").putExtra("nama", "Nur Hasanah")).setup().get();
        ins.findViewById(R.id.btn_lanjut).performClick();
        Intent toLive = shadowOf(ins).getNextStartedActivityForResult().intent;
        LivenessCheckActivity a = passLiveness(toLive);
        Bitmap first = a.capturedBitmap;
        // Changes what the camera returns before the retake, so the new capture can differ from
        // the first.
        a.cameraView.handPicture(picture(Color.rgb(40, 160, 90))); // the lens sees something else now
        a.retakeButton.performClick();
        // Retake hides the preview; the loop below then waits for the new capture.
        assertEquals(View.GONE, a.previewLayout.getVisibility());
        for (int k = 0; k < 10 && a.capturedBitmap == null; k++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(first.sameAs(a.capturedBitmap));
        int retaken = a.capturedBitmap.getPixel(320, 240);
        // The new capture comes from the rgb(40,160,90) picture; the checks (green above 140, red
        // below 60) leave room for JPEG error.
        assertTrue(Integer.toHexString(retaken), Color.green(retaken) > 140 && Color.red(retaken) < 60);
        a.usephotoButton.performClick();
        // The status text is set at the click, before any server answer.
        assertEquals("Mengunggah foto...", a.uploadStatusText.getText().toString());
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // the new face photo is on file at the server
        String url = System.getProperty("mdgo.server") + "/api/fotomuka?clientid=102/0002&cabang=102";
        // Asks the server for Nur's face photo on file; the path must now be a wajah- upload.
        JSONObject onFile = new JSONObject(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8"));
        assertTrue(onFile.getString("foto_path").startsWith(System.getProperty("mdgo.server") + "/uploads/wajah-"));
        // Returning RESULT_OK to the instructions screen makes it finish with RESULT_OK as well.
        shadowOf(ins).receiveResult(toLive, Activity.RESULT_OK, null);
        assertTrue(ins.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ins).getResultCode());
    }

    @Test
    public void livenessRefusals() throws Exception {
        // a withdrawal whose face does not match the one on file (score 45 < 70) goes back to the face check
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LivenessCheckActivity.class)
                .putExtra("HasilScan", RINA).putExtra("kode_simpanan", "1020001-02").putExtra("jumlah", 10000L);
        LivenessCheckActivity a = passLiveness(i);
        a.usephotoButton.performClick();
        waitFor(() -> "Verifikasi wajah gagal (skor 45). Silakan ulangi.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open, drops stepCount to 0, hides the upload view and
        // goes back to the face step.
        assertFalse(a.isFinishing());
        assertEquals(0, a.stepCount);
        assertEquals(View.GONE, a.uploadLayout.getVisibility());
        assertEquals("Deteksi wajah...", a.stepText.getText().toString());
        // an answer without the pass flag, one that is no JSON, or a failed request refuses it too
        int toasts = ShadowToast.shownToastCount();
        LivenessResultCallback verify = new LivenessResultCallback(a, "");
        verify.onResponse("{}");
        verify.onResponse("<html>");
        verify.onErrorResponse(new VolleyError());
        // Runs anything the callbacks posted to the main thread before the toasts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals("Verifikasi wajah gagal. Silakan ulangi.", ShadowToast.getTextOfLatestToast());
        // None of the three refusals starts an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        // no face, a face outside the oval, two faces: no step
        frame(a, null);
        frame(a, new Face(new Rect(0, 0, 100, 100), 0f, 1f, 1f, 0f));
        assertEquals("Posisikan wajah di dalam oval", a.stepText.getText().toString());
        frame(a, Arrays.asList(face(0f, 1f, 0f), face(0f, 1f, 0f)));
        assertEquals("Pastikan hanya satu wajah", a.stepText.getText().toString());
        assertEquals(0, a.stepCount);
        // A good frame still passes the face step after those.
        frame(a, face(0.1f, 0.9f, 0f));
        assertEquals(1, a.stepCount);
        // turning the head the wrong way, smiling or blinking does not pass a head-turn challenge
        boolean left = a.challenges[0] == LivenessStep.KEPALA_KIRI;
        frame(a, face(0.9f, 0.9f, left ? -30f : 30f));
        frame(a, face(0.1f, 0.1f, 0f));
        frame(a, face(0.1f, 0.9f, 0f));
        // Neither the wrong turn, a smile nor a blink has moved stepCount past 1.
        assertEquals(1, a.stepCount);
        // the same face as a new face photo is refused too
        LivenessCheckActivity f = passLiveness(new Intent(i).putExtra("mode", "foto_muka"));
        f.usephotoButton.performClick();
        waitFor(() -> "Foto muka tidak cocok (skor 45). Silakan ulangi.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isFinishing());
        // An answer without the pass flag is refused in face-photo mode too, and the screen resets
        // to stepCount 0.
        new VerifyRetryCallback(f, "102/0001", "102", "", "Rina Wati").onResponse("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Foto muka tidak cocok. Silakan ulangi.", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        assertEquals(0, f.stepCount);
    }
}
