/*
 * Loads a server page into a WebView, passing the agt and jenis extras from the launching intent
 * as query values. Back and any menu item close the screen.
 */
package id.co.ixvonex.mdgo;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.liveness.AppWebViewClient;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

import androidx.appcompat.app.AppCompatActivity;

public class lapor extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lapor);
        getSupportActionBar().setTitle("Lapor Ketidak Sesuaian Data");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Inisialisasi WebView dengan id dari layout
        webView = findViewById(R.id.webViewlapor);

        WebViewSetup.setUp(webView);

        Bundle extras = getIntent().getExtras();
        String agt = extras.getString("agt");
        String jenis = extras.getString("jenis");
        // Menambahkan WebViewClient untuk memastikan halaman dimuat di dalam WebView
        webView.setWebViewClient(new WebViewClient());

        // Memuat halaman PHP dari URL
        String url;
        // Uri.encode percent-escapes each value, so a value like A B&C becomes A%20B%26C and
        // cannot split the query into extra parameters.
        url = ServerAddress.of("https://coop-portal.example/app/lapor.php?agt=")+Uri.encode(agt)+"&jenis="+Uri.encode(jenis);

        webView.loadUrl(url);
        // Set after loadUrl, this client replaces the plain WebViewClient. Loading runs
        // asynchronously on this thread, so page callbacks go to this one.
        webView.setWebViewClient(new AppWebViewClient(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only Up, finishes the screen before the superclass sees it.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
