/*
 * Tests the two withdrawal log screens under Robolectric with native graphics.
 * LogPenarikanActivity lists a member's withdrawals fetched from the in-process AppServer.
 * LogHariIniActivity lists today's rows from the phone's log_hari_ini table and takes each row's
 * status from the server. Tests seed the server by posting JSON or by editing AppServer.server's
 * lists, then click row and header buttons. Each click is checked through the started Intent, the
 * latest toast, or the latest dialog, whose QR image is decoded back to JSON by qrOf.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.SavingsPagesTest.card;
import static id.co.ixvonex.mdgo.SavingsPagesTest.open;
import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.liveness.PenarikanViewHolder;
import app.liveness.TransactionViewHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import data.LogDatabaseHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal history from the server and today's log from the phone, QR and photo per row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawalLogTest {
    /**
     * Member card values shared with SavingsPagesTest and passed to card() together with the
     * screen class to open.
     */
    static final String SITI = SavingsPagesTest.SITI, NUR = SavingsPagesTest.NUR;
    static String base, photo;

    @BeforeClass
    public static void server() throws Exception {
        // base is read only after start(), and photo is an absolute URL on that same server, so
        // rows carrying it load their photo from the test server.
        AppServer.start();
        base = System.getProperty("mdgo.server");
        photo = base + "/uploads/riwayat-nur.jpg";
    }

    static void storePhoto() {
        // The 40-pixel width is what photoShown asserts, so a passing check means the dialog shows
        // this served bitmap and not some other image.
        Bitmap face = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFF3366CC);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Stored under the path that photo points to; a test must call this before a row with
        // foto_path is opened, or the photo cannot load.
        AppServer.server.photos.put("/uploads/riwayat-nur.jpg", jpeg.toByteArray());
    }

    static void post(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/api/logpenarikan").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is written before getResponseCode(), which sends the request; any status but
        // 200 fails the calling test, and the response body is never read.
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
    }

    /** The QR a dialog or screen shows, read back as the clean picture it is (one in fifty fails the camera-style detector): gunzipped Base64 JSON. */
    static JSONObject qrOf(Dialog dialog) throws Exception {
        return qrOf((ImageView) dialog.findViewById(R.id.iv_foto));
    }

    static JSONObject qrOf(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // Copies the bitmap into one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // The QR text is Base64 without line breaks over gzip bytes; content that is not gzip
        // throws and fails the test rather than returning an empty object.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static void photoShown(Activity screen, Button fotoButton) throws Exception {
        fotoButton.performClick();
        ImageView iv = ShadowDialog.getLatestDialog().findViewById(R.id.iv_foto);
        // The drawable may be set after the click returns, so the check waits for it instead of
        // reading it at once.
        waitFor(() -> iv.getDrawable() != null);
        assertEquals(40, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void historyShowsServerRowsWithQrPhotoAndSharedQr() throws Exception {
        storePhoto();
        post("{\"clientid\":\"102/0002\",\"cabang\":\"102\",\"jumlah\":150000,\"jenis_simpanan\":\"Simpanan Sukarela\","
                + "\"kode_simpanan\":\"1020002-02\",\"kode_qr\":\"PNR-NUR-1\",\"foto_path\":\"" + photo + "\"}");
        post("{\"clientid\":\"102/0002\",\"cabang\":\"102\",\"jumlah\":50000,\"jenis_simpanan\":\"Simpanan Sukarela\","
                + "\"kode_simpanan\":\"1020002-02\",\"kode_qr\":\"PNR-NUR-2\"}");
        // Nothing is posted with a photo for the second withdrawal, so exactly one row should
        // offer a photo.
        LogPenarikanActivity log = open(LogPenarikanActivity.class, card(LogPenarikanActivity.class, NUR));
        waitFor(() -> log.rvLog.getChildCount() == 2);
        // Position 0 holds the 50,000 withdrawal posted second, so the list is expected newest
        // first.
        TransactionViewHolder newest = (TransactionViewHolder) log.rvLog.findViewHolderForAdapterPosition(0);
        TransactionViewHolder older = (TransactionViewHolder) log.rvLog.findViewHolderForAdapterPosition(1);
        // The amount is shown with dots as thousands separators, e.g. 50000 becomes "Rp 50.000".
        assertEquals("Rp 50.000", newest.jumlahText.getText().toString());
        assertEquals("PENDING", newest.statusText.getText().toString());
        // The row whose post had no foto_path hides its photo button; the older row, posted with
        // photo, shows it.
        assertEquals(View.GONE, newest.fotoButton.getVisibility());
        assertEquals(View.VISIBLE, older.fotoButton.getVisibility());
        photoShown(log, older.fotoButton);

        newest.qrButton.performClick();
        Intent qr = shadowOf(log).getNextStartedActivity();
        assertEquals(QrPenarikanActivity.class.getName(), qr.getComponent().getClassName());
        // Reopening a pending withdrawal passes its existing code and amount, and the opened QR
        // screen must keep that code instead of making a new one.
        assertEquals("PNR-NUR-2", qr.getStringExtra("kode_qr_existing"));
        assertEquals(50000L, qr.getLongExtra("jumlah", 0));
        QrPenarikanActivity again = open(QrPenarikanActivity.class, qr);
        assertEquals("PNR-NUR-2", again.kodeQr);

        assertEquals(View.VISIBLE, log.btnQrBersama.getVisibility());
        log.btnQrBersama.performClick();
        Dialog shared = ShadowDialog.getLatestDialog();
        // The close button counts the entries in the shared QR: two pending withdrawals give "2
        // anggota".
        assertEquals("Tutup  (2 anggota)", ((Button) shared.findViewById(R.id.btn_tutup_foto)).getText().toString());
        JSONObject json = qrOf(shared);
        assertEquals("102", json.getString("cabang"));
        // center is not among the posted fields, so this value must come from data the server or
        // card supplies.
        assertEquals("C-07", json.getString("center"));
        assertEquals(2, json.getJSONArray("data").length());
        // Entry 0 is the newest withdrawal, matching the list order.
        assertEquals(50000, json.getJSONArray("data").getJSONObject(0).getLong("jumlah"));
    }

    @Test
    public void nothingPendingNoRowsOrServerErrorGiveTheirMessages() throws Exception {
        // a withdrawal the officer has settled: no QR on its row, and the shared QR has nothing to hold
        post("{\"clientid\":\"102/0001\",\"cabang\":\"102\",\"jumlah\":20000,\"kode_qr\":\"PNR-RINA-1\"}");
        // The status is changed in the server's own list after posting, so the screen reads it as
        // already settled.
        for (Map<String, Object> w : AppServer.server.withdrawals) if ("PNR-RINA-1".equals(w.get("kode_qr"))) w.put("status", "selesai");
        LogPenarikanActivity log = open(LogPenarikanActivity.class, card(LogPenarikanActivity.class, "MTAyfDEwMi8wMDAxfFJpbmEgV2F0aQ=="));
        waitFor(() -> log.rvLog.getChildCount() == 1);
        assertEquals("SELESAI", ((TransactionViewHolder) log.rvLog.findViewHolderForAdapterPosition(0)).statusText.getText().toString());
        // A settled row hides its QR button, and with no pending row the shared QR button only
        // shows a toast.
        assertEquals(View.GONE, ((TransactionViewHolder) log.rvLog.findViewHolderForAdapterPosition(0)).qrButton.getVisibility());
        log.btnQrBersama.performClick();
        assertEquals("Tidak ada penarikan pending", ShadowToast.getTextOfLatestToast());

        // unknown member: the server answers 404
        LogPenarikanActivity unknown = open(LogPenarikanActivity.class, card(LogPenarikanActivity.class, "MTAxfDEwMS8wMDk5fE9yYW5nIEFzaW5n"));
        waitFor(unknown::isFinishing);
        // A 404 for an unknown member ends the screen with the same message as a failed
        // connection.
        assertEquals("Koneksi gagal", ShadowToast.getTextOfLatestToast());

        // nothing withdrawn on this phone today
        LogHariIniActivity today = open(LogHariIniActivity.class, card(LogHariIniActivity.class, SITI));
        // Checked straight after opening, so the empty case must finish the screen during
        // start-up, with no wait.
        assertTrue(today.isFinishing());
        assertEquals("Belum ada aktivitas penarikan hari ini", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Inserts one locally pending row for member 101/0001; day fills both tanggal and created_at
     * in the yyyyMMdd form.
     */
    static void row(SQLiteDatabase db, String day, String kodeQr, long jumlah, String foto) {
        ContentValues v = new ContentValues();
        v.put("tanggal", day);
        v.put("clientid", "101/0001");
        v.put("nama", "Siti Aminah");
        v.put("jenis_simpanan", "Simpanan Sukarela");
        v.put("kode_simpanan", "1010001-02");
        v.put("jumlah", jumlah);
        v.put("kode_qr", kodeQr);
        v.put("foto_url", foto);
        v.put("status", "pending");
        v.put("created_at", day);
        v.put("center", "C-01");
        v.put("cabang", "101");
        db.insert("log_hari_ini", null, v);
    }

    @Test
    public void todayLogShowsTodaysRowsTakesServerStatusAndMakesQrs() throws Exception {
        storePhoto();
        // Same yyyyMMdd form as the stored tanggal, so only rows for the device's current date
        // match.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        LogDatabaseHelper helper = new LogDatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // A row from a past day, which the screen must leave out.
        row(db, "20240101", "PNR-OLD", 10000, "");
        row(db, today, "PNR-101-0001-1", 100000, "");   // the server has it as selesai
        row(db, today, "PNR-LOCAL-2", 75000, photo);
        helper.close();

        LogHariIniActivity log = open(LogHariIniActivity.class, card(LogHariIniActivity.class, SITI));
        RecyclerView rows = log.logRecyclerView;
        // Three rows are stored but only the two from today are expected.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());
        // The SELESAI status arrives from the server after the local rows are drawn, so the test
        // waits for it.
        waitFor(() -> "SELESAI".contentEquals(((PenarikanViewHolder) rows.findViewHolderForAdapterPosition(1)).statusText.getText()));
        PenarikanViewHolder settled = (PenarikanViewHolder) rows.findViewHolderForAdapterPosition(1);
        // The row inserted last sits at position 0, so today's list is also newest first.
        PenarikanViewHolder pending = (PenarikanViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("SELESAI", settled.statusText.getText().toString());
        assertEquals(View.GONE, settled.qrButton.getVisibility());
        assertEquals("Rp 75.000", pending.jumlahText.getText().toString());
        photoShown(log, pending.fotoButton);

        pending.qrButton.performClick();
        Intent qr = shadowOf(log).getNextStartedActivity();
        assertEquals(QrPenarikanActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("PNR-LOCAL-2", qr.getStringExtra("kode_qr_existing"));
        // The name comes from the stored row and is passed so the QR screen uses it.
        assertEquals("Siti Aminah", qr.getStringExtra("nama_override"));

        log.shareButton.performClick();
        JSONObject json = qrOf(ShadowDialog.getLatestDialog());
        assertEquals("C-01", json.getString("center"));
        // Only the pending row goes into the shared QR; the row the server reports as settled is
        // left out.
        assertEquals(1, json.getJSONArray("data").length());
        // accountno carries the row's kode_simpanan value.
        assertEquals("1010001-02", json.getJSONArray("data").getJSONObject(0).getString("accountno"));
    }
}
