/*
 * Shows the QR that a member hands to the officer for a savings withdrawal. onCreate decodes the
 * scanned card (Base64 of text split on '|' into branch, client id and name) and reads the
 * withdrawal from the intent. With kode_qr_existing it reloads the withdrawal from today's local
 * log by that code; otherwise it makes a new code, inserts a pending local row and posts the
 * withdrawal to the server. Only after that does it build the screen and draw qrPayload(), so the
 * shown text and the QR both use the settled field values.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import app.liveness.LoggingCallback;
import app.liveness.ScanResultClickListener;
import base.HostActivity;
import data.LogDatabaseHelper;
import network.RequestManager;

/**
 * The withdrawal's QR for the officer. A new withdrawal (after the liveness photo) gets a new QR
 * code, a pending row in today's local log and is sent to the server's withdrawal log; a row of a
 * log (kode_qr_existing) shows its QR again, with the withdrawal that today's local log holds for it.
 * The QR holds the same gzip+Base64 JSON as the shared QR, with one entry and the QR code.
 */
public class QrPenarikanActivity extends HostActivity {
    /**
     * Filled by onCreate from the card and intent; for a re-shown QR, readTodayLog replaces them
     * with the stored row when one is found.
     */
    public String scanResult, cabang, clientId, nama, jenisSimpanan, kodeSimpanan, fotoPath, center, kodeQr;
    /**
     * Today's date as eight digits, year, month, day; it goes into the local row and the QR's tgl,
     * and readTodayLog swaps in the stored row's day so a re-shown QR keeps its own day.
     */
    public String tanggal = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    public long jumlah;
    public boolean fromTamu;
    public ImageView ivQr;
    public Button btnSelesai;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("QR Penarikan");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        scanResult = intent.getStringExtra("HasilScan");
        // Short cards are tolerated: a missing client id becomes empty and a missing name falls
        // back to the client id, e.g. "07|1234" gives branch 07, client 1234 and name 1234.
        String[] parts = new String(Base64.decode(scanResult, Base64.DEFAULT)).split("\\|");
        cabang = parts[0];
        clientId = parts.length > 1 ? parts[1] : "";
        nama = parts.length > 2 ? parts[2] : clientId;
        // A non-empty nama_override takes precedence over the card's name.
        String namaOverride = intent.getStringExtra("nama_override");
        if (namaOverride != null && !namaOverride.isEmpty()) nama = namaOverride;
        jenisSimpanan = intent.getStringExtra("jenis_simpanan");
        kodeSimpanan = intent.getStringExtra("kode_simpanan");
        jumlah = intent.getLongExtra("jumlah", 0L);
        fotoPath = intent.getStringExtra("foto_path");
        center = intent.getStringExtra("center");
        fromTamu = intent.getBooleanExtra("from_tamu", false);
        String existing = intent.getStringExtra("kode_qr_existing");
        // An empty kode_qr_existing counts as absent, so a new withdrawal is made.
        if (existing != null && !existing.isEmpty()) {
            kodeQr = existing;
            readTodayLog();
        } else {
            // New code: PNR, the current time to the second, then four random digits padded with
            // zeros, e.g. a draw of 42 ends the code in 0042.
            kodeQr = "PNR" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date())
                    + String.format(Locale.ROOT, "%04d", new Random().nextInt(10000));
            // The local row is written first, then the server post; the request runs
            // asynchronously, so the screen does not wait for it.
            saveToTodayLog();
            sendToServer();
        }

        // 16 dp of padding converted to pixels.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        addText(layout, "Tunjukkan QR ini kepada petugas");
        addText(layout, nama);
        addText(layout, jenisSimpanan);
        addText(layout, "Rp " + formatNumber(jumlah));
        ivQr = new ImageView(this);
        ivQr.setAdjustViewBounds(true);
        ivQr.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The QR is square, 80% of the screen width.
        int side = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        layout.addView(ivQr, new LinearLayout.LayoutParams(side, side));
        addText(layout, kodeQr);
        btnSelesai = new Button(this);
        btnSelesai.setText("Selesai");
        // The listener receives fromTamu, the same flag stored with the local row.
        btnSelesai.setOnClickListener(new ScanResultClickListener(this, fromTamu));
        layout.addView(btnSelesai, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);

        // Last step, because the payload needs every field settled above; if makeQr fails it
        // returns null and the view gets no image.
        ivQr.setImageBitmap(makeQr(qrPayload()));
    }

    public final void addText(LinearLayout layout, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** A pending row of today's local log for this withdrawal. */
    public final void saveToTodayLog() {
        // created_at uses the device's local time with seconds; status starts as pending and
        // ResponseHandler kind 6 later overwrites it by kode_qr.
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("tanggal", tanggal);
        values.put("clientid", clientId);
        values.put("nama", nama);
        values.put("jenis_simpanan", jenisSimpanan);
        values.put("kode_simpanan", kodeSimpanan);
        values.put("jumlah", jumlah);
        values.put("kode_qr", kodeQr);
        values.put("foto_url", fotoPath);
        values.put("status", "pending");
        values.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(now));
        values.put("from_tamu", fromTamu ? 1 : 0);
        values.put("center", center);
        values.put("cabang", cabang);
        // The helper is opened and closed for this one insert.
        LogDatabaseHelper helper = new LogDatabaseHelper(this);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("log_hari_ini", null, values);
        helper.close();
    }

    /** The withdrawal of a re-shown QR as its row in today's local log has it (its member, account, amount, day, center). */
    public final void readTodayLog() {
        LogDatabaseHelper helper = new LogDatabaseHelper(this);
        // Only the first row with this kode_qr is used; when none matches, every field keeps the
        // value it got from the card and intent.
        Cursor row = helper.getReadableDatabase().query("log_hari_ini", null, "kode_qr = ?", new String[]{kodeQr}, null, null, null);
        if (row.moveToFirst()) {
            clientId = row.getString(row.getColumnIndexOrThrow("clientid"));
            cabang = row.getString(row.getColumnIndexOrThrow("cabang"));
            nama = row.getString(row.getColumnIndexOrThrow("nama"));
            jenisSimpanan = row.getString(row.getColumnIndexOrThrow("jenis_simpanan"));
            kodeSimpanan = row.getString(row.getColumnIndexOrThrow("kode_simpanan"));
            jumlah = row.getLong(row.getColumnIndexOrThrow("jumlah"));
            center = row.getString(row.getColumnIndexOrThrow("center"));
            tanggal = row.getString(row.getColumnIndexOrThrow("tanggal"));
        }
        row.close();
        helper.close();
    }

    /** The new withdrawal into the server's withdrawal log (api/logpenarikan), where it waits as pending. */
    public final void sendToServer() {
        // Posted as form parameters; LoggingCallback 0 receives the answer and 1 the error, and
        // ServerAddress.of swaps the host when the mdgo.server system property is set.
        StringRequest request = new StringRequest(Request.Method.POST, ServerAddress.of("http://203.0.113.10:8585/api/logpenarikan"), new LoggingCallback(0), new LoggingCallback(1)) {
            @Override
            public Map getParams() {
                // Built when the request is sent, so it reads the fields as they are at that
                // moment.
                HashMap<String, String> params = new HashMap<>();
                params.put("clientid", clientId);
                params.put("cabang", cabang);
                params.put("jumlah", String.valueOf(jumlah));
                params.put("nama", nama);
                params.put("jenis_simpanan", jenisSimpanan);
                params.put("kode_simpanan", kodeSimpanan);
                params.put("kode_qr", kodeQr);
                params.put("foto_path", fotoPath);
                params.put("center", center);
                // Sent as the text true or false, while the local row stores 1 or 0.
                params.put("from_tamu", String.valueOf(fromTamu));
                // Drops every entry whose value is null, e.g. a missing foto_path or center, so
                // only fields with values are posted.
                params.values().removeIf(java.util.Objects::isNull);
                return params;
            }
        };
        RequestManager.getQueue(this).add(request);
    }

    /**
     * Builds the QR text: a JSON object with v 1, the day, branch, center, code and a data array
     * of one entry (client, account, kind, amount), gzip-compressed and Base64-encoded without
     * line breaks. A null account or center becomes an empty string. On any failure the bare
     * kode_qr is returned instead, so a QR can still be drawn.
     */
    public final String qrPayload() {
        try {
            JSONObject entry = new JSONObject();
            entry.put("clientid", clientId);
            entry.put("accountno", kodeSimpanan == null ? "" : kodeSimpanan);
            entry.put("jenis", jenisSimpanan);
            entry.put("jumlah", jumlah);
            JSONObject root = new JSONObject();
            root.put("v", 1);
            root.put("tgl", tanggal);
            root.put("cabang", cabang);
            root.put("center", center == null ? "" : center);
            root.put("kode_qr", kodeQr);
            root.put("data", new JSONArray().put(entry));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(output);
            gzip.write(root.toString().getBytes("UTF-8"));
            gzip.close();
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return kodeQr;
        }
    }

    /**
     * Encodes the text as a 700×700 QR with low error correction and UTF-8, then paints set
     * modules black and the rest white into an ARGB bitmap row by row; returns null when encoding
     * fails, e.g. text too long for a QR.
     */
    public final Bitmap makeQr(String text) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 700, 700, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Inserts dots every three digits, starting three places from the end and moving left, and
     * stops before the sign of a negative number: 1500000 gives 1.500.000, -1500 gives -1.500, and
     * -150 stays -150.
     */
    public final String formatNumber(long num) {
        StringBuilder sb = new StringBuilder(Long.toString(num));
        for (int i = sb.length() - 3; i > (num < 0 ? 1 : 0); i -= 3) sb.insert(i, '.');
        return sb.toString();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow finishes; every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
