/*
 * Opens the "Info Tamu" page for a second scanned card while keeping the clientid stored by an
 * earlier scan. onCreate decodes and splits the "HasilScan" extra into cabang, clientId and
 * guestName, reads savedClientId, and sets a two-minute expireTime. It then starts a login-status
 * check behind a non-cancellable progress dialog handed to LoginStatusCallback. fetchFotoMuka
 * queues a GET that ScanCallback answers. When onActivityResult gets code 201 with RESULT_OK,
 * loadTamuPage loads the page, queues a cabangpenarikan lookup and runs the withdrawal-log check.
 * showWarning builds a fixed-layout warning dialog.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import base.HostActivity;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WithdrawalLogCheck;
import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;
import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;

import handlers.ResponseHandler;

import com.android.volley.toolbox.StringRequest;

import app.liveness.ActivityWebClient;
import app.liveness.LoggingCallback;
import liveness.LoginStatusCallback;
import app.liveness.PinDigitClickListener;
import app.liveness.ScanCallback;

import network.LoginStatusChecker;
import network.RequestManager;

public class hasilscantamu extends HostActivity {
    public static final int defaultFlag = 0;
    public WebView webView;
    /**
     * scanData keeps the raw Base64 extra. clientId, cabang and guestName come from the scanned
     * card; savedClientId is the stored clientid, or "" when none exists.
     */
    public String scanData;
    public String clientId;
    public String cabang;
    public String guestName;
    public String savedClientId;
    /**
     * Epoch milliseconds set in onCreate and sent unchanged as expire; for example, a scan at
     * 1,000,000 ms gives 1,120,000.
     */
    public long expireTime;

    /**
     * Back presses and outside taps do not close the dialog. The bt_ok_warning button gets a
     * PinDigitClickListener built with the activity, the dialog and 4.
     */
    public static void showWarning(hasilscantamu activity, String situation, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(false);
        // The window is null-checked before the transparent background and WRAP_CONTENT size are
        // applied; copyFrom keeps the other current attributes.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        TextView judul = dialog.findViewById(R.id.title_warning);
        judul.setText(situation);

        TextView body = dialog.findViewById(R.id.content_warning);
        body.setText(message);

        AppCompatButton confirm = dialog.findViewById(R.id.bt_ok_warning);
        confirm.setOnClickListener(new PinDigitClickListener(activity, dialog, 4));
        dialog.show();
    }

    /**
     * Unlike hasilscanlogin.fotomuka, this sets no flag; one ScanCallback is the listener and
     * another is the error listener. It needs the clientId and cabang that onCreate sets.
     */
    public static void fetchFotoMuka(hasilscantamu activity) {
        String carddd = Uri.encode(activity.clientId);
        final String address = ServerAddress.of("http://203.0.113.10:8585/api/fotomuka?clientid=") + carddd + "&cabang=" + Uri.encode(activity.cabang);

        StringRequest request = new StringRequest(Request.Method.GET, address,
                new ScanCallback(activity),
                new ScanCallback(activity)
        );
        RequestManager.getQueue(activity).add(request);
    }

    /**
     * The guest card goes out as scan and the stored client as ownscan, so the page receives both
     * identities; an empty savedClientId is sent as an empty ownscan.
     */
    public void loadTamuPage() {

        String guestScan = clientId;
        String userScan = savedClientId;
        long expire = expireTime;
        String braches = cabang;

        String url = PageAddress.of("logintamu") +
                "?scan=" + Uri.encode(guestScan) +
                "&ownscan=" + Uri.encode(userScan) +
                "&expire=" + expire +
                "&cab=" + Uri.encode(braches);

        webView.loadUrl(url);
        webView.setWebViewClient(new ActivityWebClient(this, 3));

        // The lookup uses the scanned card's cabang. Replies go to ResponseHandler with 8 and that
        // cabang; failures go to LoggingCallback with 7.
        String cabPrefix = cabang;
        String url1 = ServerAddress.of("https://api.example/api/cabangpenarikan?cabang=") + Uri.encode(cabPrefix);
        StringRequest cabRequest = new StringRequest(Request.Method.GET, url1, new ResponseHandler(8, this, cabPrefix), new LoggingCallback(7));
        RequestManager.getQueue(this).add(cabRequest);

        // The check runs on the scanned card's cabang and clientId, not on savedClientId.
        WithdrawalLogCheck.check(this, null, braches, guestScan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 201 with RESULT_OK loads the page. Any other result shows a toast and goes to
        // hasilscanlogin, clearing screens above an existing instance of it.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                loadTamuPage();
            } else {
                android.widget.Toast.makeText(this, "Foto muka wajib diambil untuk melanjutkan", android.widget.Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, hasilscanlogin.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle("Info Tamu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((Button) findViewById(R.id.bLapor)).setVisibility(View.GONE);
        this.webView = findViewById(R.id.webViewhasilsimpan);

        WebViewSetup.setUp(webView);
        this.scanData = getIntent().getExtras().getString("HasilScan");

        byte[] decodedBytes;
        try {
            // Here invalid Base64 finishes the activity at once, instead of being turned into an
            // empty array.
            decodedBytes = Base64.decode(scanData, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "Harap Scan Kartu Anggota Contoh", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String decoded = new String(decodedBytes);

        String[] parts = decoded.split("\\|");
        // finish plus return stops onCreate before the fields are set; the user goes back to the
        // previous screen, not to MainActivity.
        if (parts.length < 2) {
            Toast.makeText(this, "Harap Scan Kartu Anggota Contoh", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.cabang = parts[0];
        this.clientId = parts[1];
        this.guestName = parts.length > 2 ? parts[2] : clientId;

        SharedPreferences prefs = getSharedPreferences("id.co.ixvonex.mdgo", Context.MODE_PRIVATE);
        // Reads the value hasilscanlogin stored under "clientid"; the result is "" when nothing
        // has been stored.
        savedClientId = prefs.getString("clientid", "");

        // guest page link expires after two minutes
        expireTime = System.currentTimeMillis() + (2 * 60 * 1000);

        // The dialog cannot be cancelled by the user; it is passed to LoginStatusCallback together
        // with 1.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Memeriksa status login...");
        progress.setCancelable(false);
        progress.show();

        // As in hasilscanlogin, every "/" becomes "-" for the status check; for example, "12/3"
        // becomes "12-3".
        String cardd = clientId.replace("/", "-");

        String cabang = this.cabang;
        LoginStatusChecker.check(this, cabang,cardd,new LoginStatusCallback(this,progress,1));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up/home item finishes; other items go straight to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
