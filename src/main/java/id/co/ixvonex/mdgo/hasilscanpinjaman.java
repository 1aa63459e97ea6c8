/*
 * Opens the "Pinjaman Anda" screen for a scanned member card. onCreate decodes the Base64
 * "HasilScan" extra, splits it on "|", and stores cabang, clientId, clientName and a re-encoded
 * three-field kodec in shared preferences. It then starts ServiceClient.fetch and hands a
 * successful result to TaskSwitchCallback with 19. A scan with fewer than two fields gets a toast
 * and a return to MainActivity. The bLapor button is hidden but still wired to a
 * ButtonClickListener with 9.
 */
package id.co.ixvonex.mdgo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;

import base.HostActivity;

import app.dispatch.TaskSwitchCallback;

import services.ServiceClient;

public class hasilscanpinjaman extends HostActivity {
    /**
     * These fields are public, so callbacks that receive this activity, such as
     * TaskSwitchCallback, can reach the WebView, button and client values.
     */
    public WebView webView;
    public View contentView;


    @Override
    public void onBackPressed() {
        finish();
    }

    public Button blapor;
    public SharedPreferences prefs;
    public String cabang;
    public String clientId;
    public String clientName;
    public String kodec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle("Pinjaman Anda");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        blapor =(Button) findViewById(R.id.bLapor);
        contentView = findViewById(android.R.id.content);

        webView = findViewById(R.id.webViewhasilsimpan);
        prefs = getSharedPreferences("id.co.ixvonex.mdgo", MODE_PRIVATE);
        WebViewSetup.setUp(webView);
        String incomingScan = getIntent().getExtras().getString("HasilScan");
        byte[] data;
        try {
            data = Base64.decode(incomingScan, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            data = new byte[0]; // no Base64: refused below like a card that does not split
        }
        // Invalid Base64 becomes an empty array, whose "" splits into a single field and is
        // refused.
        String textfromBase64 = new String(data);

        String[] cards = textfromBase64.split("\\|");

        if (cards.length<2){
            Toast.makeText(this.getApplicationContext(),"Harap Scan Kartu Anggota Contoh",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            cabang = cards[0];
            clientId = cards[1];
            // A two-field card uses clientId as the name; for example, "A|B" stores B for both.
            clientName = cards.length > 2 ? cards[2] : clientId;
            String data1 = cabang+"|"+clientId+"|"+clientName;
            kodec = Base64.encodeToString (data1.getBytes(),Base64.NO_WRAP);
            // Each put opens its own editor and applies it. The four keys are the same ones
            // hasilscanlogin writes, so the last scan overwrites them.
            prefs.edit().putString("kodec",kodec).apply();
            prefs.edit().putString("clientname",clientName).apply();
            prefs.edit().putString("clientid",clientId).apply();
            prefs.edit().putString("cab",cabang).apply();
            // The button is hidden, but its ButtonClickListener with 9 takes effect once the
            // button is shown.
            blapor.setVisibility(View.GONE);
            blapor.setOnClickListener(new com.google.android.material.datepicker.ButtonClickListener(this, 9));
            // The activity-scoped success listener is removed when this activity stops, so a late
            // result is not delivered to a stopped screen.
            new ServiceClient(this).fetch().addOnSuccessListener(this,
                    new TaskSwitchCallback(this, 19));

        }

    }

    /**
     * Any menu item just finishes and goes back to the previous screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
