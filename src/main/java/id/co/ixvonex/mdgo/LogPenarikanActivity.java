/*
 * Shows a member's withdrawal history. onCreate reads the Base64 "HasilScan" extra as
 * cabang|clientId and stores both in fields. It then hides the shared-QR button and sends a GET
 * for the withdrawal log, showing a progress dialog that both request listeners are given.
 * showQrDialog turns a client id into a black-and-white QR bitmap and shows it in a dialog whose
 * close button also shows a member count.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.qrcode.QRCodeWriter;

import app.liveness.DismissDialogListener;
import app.liveness.WithdrawalLogCallback;

import network.RequestManager;

import base.HostActivity;

import com.android.volley.toolbox.StringRequest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class LogPenarikanActivity extends HostActivity {

    /**
     * Hidden in onCreate, where its click listener is also attached, so it has that listener once
     * something makes it visible.
     */
    public Button btnQrBersama;
    public String cabang, clientId;
    public RecyclerView rvLog;
    public String scanData = "";

    /**
     * Encodes the clientId argument, which shadows the field of the same name, as a 700x700 QR
     * code and shows it. sisaHari only appears in the close button's label. If encoding fails for
     * any reason, the user sees a toast and no dialog opens.
     */
    public final void showQrDialog(int sisaHari, String clientId) {
        Bitmap bitmap = null;
        try {
            java.util.Map<EncodeHintType, Object> hints = new java.util.HashMap<>();
            // Low error correction keeps the symbol less dense for a given payload, and UTF-8 lets
            // non-ASCII ids encode.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(clientId, BarcodeFormat.QR_CODE, 700, 700, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            // The matrix is copied row by row, so module (x, y) lands at index y*w + x. With w =
            // 700, module (3, 2) goes to index 1403. Set modules become opaque black and all
            // others opaque white.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++)
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (Exception e) {
            bitmap = null;
        }

        // Covers both a thrown exception and any path that leaves the bitmap unset.
        if (bitmap == null) {
            Toast.makeText(this, "Gagal generate QR", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog qrDialog = new Dialog(this);
        qrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        qrDialog.setContentView(R.layout.dialog_foto_penarikan);
        if (qrDialog.getWindow() != null) {
            qrDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog is 92% of the screen width, truncated to an int: a 1080-pixel display
            // gives (int) 993.6 = 993.
            int w = (int)(getResources().getDisplayMetrics().widthPixels * 0.92f);
            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
            // Starting from a copy of the current window attributes keeps every other setting and
            // changes only the width and height.
            lp.copyFrom(qrDialog.getWindow().getAttributes());
            lp.width = w;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            qrDialog.getWindow().setAttributes(lp);
        }
        android.widget.ImageView iv = qrDialog.findViewById(R.id.iv_foto);
        android.widget.Button btn = qrDialog.findViewById(R.id.btn_tutup_foto);
        iv.setImageBitmap(bitmap);
        iv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        btn.setText("Tutup  (" + sisaHari + " anggota)");
        btn.setOnClickListener(new DismissDialogListener(qrDialog, 3));
        qrDialog.show();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_log_penarikan);
        getSupportActionBar().setTitle("Riwayat Penarikan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.rvLog = findViewById(R.id.rv_log);
        this.rvLog.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(1));
        this.btnQrBersama = findViewById(R.id.btn_qr_bersama);
        this.btnQrBersama.setVisibility(View.GONE); // sembunyikan dulu

        // The extra must be Base64 of at least two '|'-separated fields with cabang first; fewer
        // fields make parts[1] throw. split takes a regex, which is why the bar is escaped.
        String raw = getIntent().getExtras().getString("HasilScan");
        String decoded = new String(Base64.decode(raw, Base64.DEFAULT));
        String[] parts = decoded.split("\\|");
        this.cabang   = parts[0];
        this.clientId = parts[1];

        this.btnQrBersama.setOnClickListener(new com.google.android.material.datepicker.ButtonClickListener(this, 5));

        // Not cancelable, so the user cannot dismiss it by tapping. Both request listeners below
        // are given this dialog.
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(this);
        dialog.setMessage("Memuat riwayat...");
        dialog.setCancelable(false);
        dialog.show();

        // clientId is percent-encoded with Uri.encode, while cabang is appended as it is.
        String url = ServerAddress.of("http://203.0.113.10:8585/api/logpenarikan?clientid=") + Uri.encode(clientId) + "&cabang=" + cabang;
        // Volley's StringRequest takes the response listener first and the error listener second.
        // The same callback class fills both slots, with 1 for the response and 2 for the error.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new WithdrawalLogCallback(this, dialog, 1),
                new WithdrawalLogCallback(this, dialog, 2));
        // Adding to the queue returns at once; the result arrives later through one of the two
        // listeners.
        RequestManager.getQueue(this).add(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this fixed id closes the screen; any other item goes to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
