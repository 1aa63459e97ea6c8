/*
 * Shows the address passed as url in a WebView, titled by the title extra or a default.
 * ActivityWebClient kind 10 handles page loads. Downloads started in the page go to
 * ApkDownloadListener, and enqueueApk hands an address to the system DownloadManager. Back steps
 * through the WebView's history before closing the screen.
 */
package id.co.ixvonex.mdgo;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import app.liveness.ActivityWebClient;
import app.liveness.ApkDownloadListener;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows, in a WebView, the address passed as "url" under the title passed as "title"; .apk links
 * are downloaded.
 */
public class web_activity extends AppCompatActivity {
    public WebView webView;

    /** Hands an .apk address to the download manager; returns the download's id. */
    public static long enqueueApk(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("MDGO");
        request.setDescription("Mengunduh versi terbaru aplikasi MDGO");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Always the same file name in the public Downloads folder; the notification stays after
        // the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "mdgo.apk");
        // DownloadManager assigns this id, which can later be used to query or remove the
        // download.
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "Mengunduh pembaruan...", Toast.LENGTH_LONG).show();
        return id;
    }

    public final void downloadApk(String url) {
        enqueueApk(this, url);
    }

    /**
     * Both this and downloadApk pass straight to enqueueApk and discard the id.
     */
    public final void handleApkUrl(String url) {
        downloadApk(url);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hasilscansimpanan);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title != null ? title : "MDGO");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button bLapor = findViewById(R.id.bLapor);
        bLapor.setVisibility(View.GONE);

        webView = findViewById(R.id.webViewhasilsimpan);
        WebViewSetup.setUp(webView);
        // The listener and client are set before loadUrl, so the first page already uses them.
        webView.setDownloadListener(new ApkDownloadListener(this));
        webView.setWebViewClient(new ActivityWebClient(this, 10));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
