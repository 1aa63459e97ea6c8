/*
 * Loads the page that PageAddress.of returns for simulasi into a WebView. It reuses the
 * activity_hasilscansimpanan layout with its bLapor button hidden. Back and every menu item close
 * the screen.
 */
package id.co.ixvonex.mdgo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.liveness.ActivityWebClient;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;
import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;

import androidx.appcompat.app.AppCompatActivity;

public class simulasi_activity extends AppCompatActivity {
    public WebView webView;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle("Simulasi Pinjaman");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button bLapor;

        bLapor = findViewById(R.id.bLapor);
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        bLapor.setVisibility(View.GONE);


        // Inisialisasi WebView dengan id dari layout
        webView = findViewById(R.id.webViewhasilsimpan);

        WebViewSetup.setUp(webView);

        // Memuat halaman dari URL
        String url;
        url = PageAddress.of("simulasi");
        webView.loadUrl(url);
        // Installed after loadUrl. The load runs asynchronously on this thread, so page callbacks
        // arrive at this client instead of the default one.
        webView.setWebViewClient(new ActivityWebClient(this, 9));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, not only the Up arrow.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
