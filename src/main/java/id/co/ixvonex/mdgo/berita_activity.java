/*
 * Loads a server page into a WebView with a fixed title and page name. onCreate reads title, page
 * and kind from fields, so cabang_activity can set them in its constructor, which runs before
 * onCreate.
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

/**
 * Shows, in a WebView, the news page of the server (cabang_activity: the branch list page, kind 1).
 */
public class berita_activity extends AppCompatActivity {
    public WebView webView;
    public String title = "Berita", page = "berita";
    /**
     * Passed to ActivityWebClient: 0 here, 1 when set by cabang_activity.
     */
    public int kind = 0;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the savings-result layout and hides its report button.
        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button bLapor = findViewById(R.id.bLapor);
        bLapor.setVisibility(View.GONE);

        webView = findViewById(R.id.webViewhasilsimpan);
        WebViewSetup.setUp(webView);
        webView.loadUrl(PageAddress.of(page));
        webView.setWebViewClient(new ActivityWebClient(this, kind));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen, not only up.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
