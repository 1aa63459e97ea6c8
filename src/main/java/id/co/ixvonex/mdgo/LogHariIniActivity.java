/*
 * Lists today's withdrawal entries from a local SQLite table, newest first, and can render a QR
 * code into a dialog. onCreate decodes the scan extra, hands its first two fields to
 * WithdrawalLogCheck, then loads the log; the screen closes at once when the log is empty. A
 * shared-QR button appears only when the newest entry has a center. Item actions and the share
 * button are handled by helper classes holding this activity.
 */
package id.co.ixvonex.mdgo;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.liveness.ActionClickListener;
import app.liveness.DismissDialogListener;
import app.liveness.PenarikanItemAction;
import app.liveness.WithdrawalLogAdapter;

import com.google.zxing.qrcode.QRCodeWriter;

import model.SavingsItem;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WithdrawalLogCheck;

import base.HostActivity;

import data.LogDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class LogHariIniActivity extends HostActivity {

    public RecyclerView logRecyclerView;
    public Button shareButton;
    /**
     * Base64 text from the HasilScan extra, expected to decode to fields separated by '|'.
     */
    public String scanResult;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(id.co.ixvonex.mdgo.R.layout.activity_log_penarikan);

        getSupportActionBar().setTitle("Log Hari Ini");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        logRecyclerView = findViewById(id.co.ixvonex.mdgo.R.id.rv_log);
        logRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        shareButton = findViewById(id.co.ixvonex.mdgo.R.id.btn_qr_bersama);
        shareButton.setVisibility(View.GONE);

        scanResult = getIntent().getStringExtra("HasilScan");

        // Any failure here, such as a missing extra, bad Base64 or fewer than two fields, is
        // swallowed, and the log still loads.
        try {
            String decoded = new String(Base64.decode(scanResult, Base64.DEFAULT));
            // split takes a regex, so the pipe has to be escaped.
            String[] parts = decoded.split("\\|");
            String root = parts[0], guid = parts[1];
            WithdrawalLogCheck.check(this, new PenarikanItemAction(this, 0), root, guid);
        } catch (Exception ignored) {}

        loadTodayLog();
    }

    /**
     * Reads the rows whose tanggal equals today's date key, newest id first, into SavingsItem
     * objects, then sets up the share button and the adapter from them.
     */
    public final void loadTodayLog() {
        SQLiteOpenHelper dbHelper = new LogDatabaseHelper(this);
        ArrayList<SavingsItem> daftarLog = new ArrayList<>();

        // An eight-digit yyyyMMdd key in the default locale; it must match the format the rows
        // were stored with, or no row is found.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String opd_log = sdf.format(new Date());

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("log_hari_ini", null,
                "tanggal = ?",
                new String[]{opd_log},
                null, null, "id DESC");

        // getColumnIndexOrThrow throws if the table lacks any of these columns.
        while (cursor.moveToNext()) {
            SavingsItem itemSimpanan = new SavingsItem();
            itemSimpanan.clientId = cursor.getString(cursor.getColumnIndexOrThrow("clientid"));
            itemSimpanan.nama = cursor.getString(cursor.getColumnIndexOrThrow("nama"));
            itemSimpanan.jenisSimpanan = cursor.getString(cursor.getColumnIndexOrThrow("jenis_simpanan"));
            itemSimpanan.kodeSimpanan = cursor.getString(cursor.getColumnIndexOrThrow("kode_simpanan"));
            itemSimpanan.jumlah = cursor.getLong(cursor.getColumnIndexOrThrow("jumlah"));
            itemSimpanan.kodeQr = cursor.getString(cursor.getColumnIndexOrThrow("kode_qr"));
            itemSimpanan.fotoUrl = cursor.getString(cursor.getColumnIndexOrThrow("foto_url"));
            itemSimpanan.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
            itemSimpanan.createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            // Only a stored 1 counts as a guest entry; any other value reads as false.
            itemSimpanan.fromTamu = cursor.getInt(cursor.getColumnIndexOrThrow("from_tamu")) == 1;
            itemSimpanan.center = cursor.getString(cursor.getColumnIndexOrThrow("center"));
            itemSimpanan.cabang = cursor.getString(cursor.getColumnIndexOrThrow("cabang"));
            daftarLog.add(itemSimpanan);
        }

        // The cursor and the helper are closed before the list is used, since every field has
        // already been copied out.
        cursor.close();
        dbHelper.close();

        // With no rows a toast shows and the activity finishes; the return keeps the adapter from
        // being set.
        if (daftarLog.isEmpty()) {
            Toast.makeText(this, "Belum ada aktivitas penarikan hari ini", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Because rows are ordered by id DESC, this is the most recent entry.
        SavingsItem firstItem = daftarLog.get(0);
        if (firstItem.center != null && !firstItem.center.isEmpty()) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new ActionClickListener(this, daftarLog, firstItem, 1));
        }

        WithdrawalLogAdapter logAdapter = new WithdrawalLogAdapter(
                daftarLog,
                new PenarikanItemAction(this, 1),
                new PenarikanItemAction(this, 2),
                0);
        logRecyclerView.setAdapter(logAdapter);
    }

    /**
     * Encodes teksQr as a 700 by 700 QR code with low error correction and UTF-8, copies it into
     * an ARGB bitmap and shows it in a dialog whose close button shows jumlahAnggota. Any encoding
     * failure leaves the bitmap null, shows a toast and returns without a dialog.
     */
    public final void showQrDialog(int jumlahAnggota, String teksQr) {
        Bitmap qrBitmap;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(teksQr, BarcodeFormat.QR_CODE, 700, 700, hints);
            int width = bitMatrix.getWidth(), height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            // Row-major fill: pixel (x, y) goes to index y * width + x, so with width 700 the
            // point (3, 2) lands at 1403; set modules become opaque black and all others opaque
            // white.
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++)
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception ignored) {
            qrBitmap = null;
        }

        if (qrBitmap == null) {
            Toast.makeText(this, "Gagal generate QR", Toast.LENGTH_SHORT).show();
            return;
        }

        Dialog qrDialog = new Dialog(this);
        qrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        qrDialog.setContentView(id.co.ixvonex.mdgo.R.layout.dialog_foto_penarikan);
        if (qrDialog.getWindow() != null) {
            qrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
            dialogParams.copyFrom(qrDialog.getWindow().getAttributes());
            // The dialog is 92% of the screen width, truncated: a 1080-pixel screen gives 993.
            dialogParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.92F);
            dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            qrDialog.getWindow().setAttributes(dialogParams);
        }

        ImageView qrImageView = qrDialog.findViewById(id.co.ixvonex.mdgo.R.id.iv_foto);
        Button closeButton = qrDialog.findViewById(id.co.ixvonex.mdgo.R.id.btn_tutup_foto);
        qrImageView.setImageBitmap(qrBitmap);
        qrImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeButton.setText("Tutup  (" + jumlahAnggota + " anggota)");
        closeButton.setOnClickListener(new DismissDialogListener(qrDialog, 1));
        qrDialog.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate by finishing the activity.
        if (item.getItemId() == android.R.id.home) { finish(); return true; }
        return super.onOptionsItemSelected(item);
    }
}
