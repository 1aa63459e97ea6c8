/*
 * Opens the "Simpanan Tamu" screen for a scanned card, leaving shared preferences untouched.
 * onCreate decodes the Base64 "HasilScan" extra and splits it on "|", keeping clientId in a public
 * field. It then passes a successful ServiceClient.fetch result to a SimpananHost built with this
 * activity and 8. A scan with fewer than two fields shows a toast and finishes back to the
 * previous screen.
 */
package id.co.ixvonex.mdgo;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import services.ServiceClient;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

import base.HostActivity;

import hosts.SimpananHost;

public class hasilscantamusimpanan extends HostActivity {
    public WebView webView;
    public View contentView;

    @Override
    public void onBackPressed() {
        finish();
    }

    public String clientId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle("Simpanan Tamu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button blapor = findViewById(R.id.bLapor);
        blapor.setVisibility(View.GONE);
        contentView = findViewById(android.R.id.content);

        webView = findViewById(R.id.webViewhasilsimpan);

        WebViewSetup.setUp(webView);
        String incomingScan = getIntent().getExtras().getString("HasilScan");
        byte[] data = Base64.decode(incomingScan, Base64.DEFAULT);
        String textfromBase64 = new String(data);

        // Two fields are the minimum; with exactly two, clientName falls back to clientId.
        String[] cards = textfromBase64.split("\\|");

        if (cards.length<2){
            android.widget.Toast.makeText(this.getApplicationContext(),"Harap Scan Kartu Anggota Contoh",android.widget.Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // cabang and clientName are locals only; SimpananHost receives the activity, so
            // clientId is the value it can read from here.
            String cabang = cards[0];
            clientId = cards[1];
            String clientName = cards.length > 2 ? cards[2] : clientId;

            ServiceClient client = new ServiceClient(this);

            // The success listener is scoped to this activity's lifecycle and is dropped when it
            // stops.
            client.fetch().addOnSuccessListener(this, new SimpananHost(this,8));

        }

    }

    /**
     * Any menu item just finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
