/*
 * Opens a tamu profile screen for a scanned card, using the activity_hasilscaninfo layout, which
 * has no bLapor button to hide. onCreate decodes the Base64 "HasilScan" extra and splits it on
 * "|", storing only clientId. It then passes a successful ServiceClient.fetch result to
 * MultiTaskHandler with 17. A scan with fewer than two fields shows a toast and finishes.
 */
package id.co.ixvonex.mdgo;

import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

import base.HostActivity;

import app.callbacks.MultiTaskHandler;

import services.ServiceClient;

public class hasilscantamuprofil extends HostActivity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        finish();
    }

    public String clientId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasilscaninfo);
        getSupportActionBar().setTitle("Info Tamu");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        webView =findViewById(R.id.webViewhasilsimpan);

        WebViewSetup.setUp(webView);
        String incomingScan = getIntent().getExtras().getString("HasilScan");
        byte[] data = Base64.decode(incomingScan, Base64.DEFAULT);
        String textfromBase64 = new String(data);

        // split drops trailing empty strings, so "A|" counts as one field and is refused below.
        String[] cards = textfromBase64.split("\\|");

        if (cards.length<2){
            Toast.makeText(this.getApplicationContext(),"Harap Scan Kartu Anggota Contoh",Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Only clientId is kept on the activity; cabang and clientName stay local.
            String cabang = cards[0];
            clientId = cards[1];
            String clientName = cards.length > 2 ? cards[2] : clientId;

            // The listener is bound to this activity and is removed once it stops.
            new ServiceClient(this).fetch().addOnSuccessListener(this,
                    new MultiTaskHandler(this, 17));
        }
    }

    /**
     * Any menu item simply finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
