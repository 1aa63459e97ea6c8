/*
 * Turns a scanned member card into a logged-in page for one client. onCreate decodes the Base64
 * "HasilScan" extra and splits it on "|" into cabang, clientId and clientName. It stores those
 * fields and a re-encoded kodec in shared preferences, starts a login-status check and a
 * withdrawal-log check, and prepares a fingerprint prompt. The static fotomuka queues a GET that
 * ScanLoginCallback answers. When onActivityResult gets request code 201 with RESULT_OK, afterfoto
 * loads the page into the WebView, and shows a greeting when fotomuka is true. A refused scan or a
 * cancelled photo returns to MainActivity.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.os.ExecutorCompat;
import androidx.biometric.FingerprintCallback;

import base.HostActivity;

import com.google.android.gms.internal.mlkit_vision_face_bundled.WithdrawalLogCheck;
import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;
import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;

import androidx.core.content.ContextCompat;

import androidx.biometric.BiometricPrompt;

import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.liveness.ActivityWebClient;
import app.liveness.ConfirmDialog;
import app.liveness.LoginCheckCallback;
import app.liveness.ScanLoginCallback;

import network.LoginStatusChecker;
import network.RequestManager;

public class hasilscanlogin  extends HostActivity {
    public static final int defaultFlag = 0;
    public WebView webView;
    /**
     * The static fotomuka call sets this, and onActivityResult reads it back, so the end value
     * given to that request decides whether afterfoto shows the greeting.
     */
    public boolean fotomuka = false;
    public SharedPreferences prefs;
    /**
     * Both are assigned in onCreate; the single editor is reused for every put, and each put is
     * followed by its own apply.
     */
    public SharedPreferences.Editor prefsEdit ;
    /**
     * Back and any menu item (see onOptionsItemSelected) both open MainActivity and finish this
     * screen, instead of returning to the screen below.
     */
    @Override
    public void onBackPressed() {
        Intent ut = new Intent(this, MainActivity.class);
        startActivity(ut);
        finish();
    }

    /**
     * Records end on the activity, then queues a GET with clientId and cabang URI-encoded as query
     * values. A ScanLoginCallback built with end serves as the listener and another as the error
     * listener. It needs the clientId and cabang that onCreate sets from an accepted scan.
     */
    public static void fotomuka(hasilscanlogin activity, boolean end){

        activity.fotomuka=end;

        String carddd = activity.clientId;
        carddd = Uri.encode(carddd );
        // Uri.encode escapes reserved characters, so a clientId of "12/3" is sent as "12%2F3".
        final String address=  ServerAddress.of("http://203.0.113.10:8585/api/fotomuka?clientid=")+carddd+"&cabang="+Uri.encode(activity.cabang);

        StringRequest request;
        request = new StringRequest (Request.Method.GET,address, new ScanLoginCallback(activity,end),
                new ScanLoginCallback(activity, end));

        // The reply is handled by ScanLoginCallback on the queue from RequestManager.getQueue, not
        // by this method.
        RequestManager.getQueue(activity).add(request);
    }
    /**
     * The page loads first, and the greeting for clientName is shown over it only when the flag is
     * true.
     */
    public void afterfoto(boolean fotomuka){

        loadpageheader();
        if (fotomuka)
            showalert(clientName);
    }
    /**
     * Prefixes msg with a fixed greeting and hands it to a ConfirmDialog, whose callback is a
     * LoginCheckCallback carrying the same msg.
     */
    public void showalert(String msg){
        String message ="Halo Ibu "+msg;
        new ConfirmDialog(this, message, new LoginCheckCallback(this,msg)).show();
    }
    /**
     * Created in onCreate only for an accepted scan; promptInfo holds the fingerprint-save
     * settings to pass along with it.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    /**
     * All of these are set only in onCreate's accepted-scan branch; a refused scan leaves them
     * null while the activity finishes.
     */
    public String cabang;
    public String clientId;
    public String clientName;
    public String kodec;
    public String date;
    public String cardid;
    public String androidId;
    /**
     * loadpageheader sends this as saved=1 when it is true, otherwise saved=0.
     */
    public boolean bersued = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 is handled. RESULT_OK continues to afterfoto with the stored
        // fotomuka flag; any other result shows a toast and returns to MainActivity.
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                afterfoto(fotomuka);
            } else {
                android.widget.Toast.makeText(this, "Foto muka wajib diambil untuk melanjutkan", android.widget.Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, MainActivity.class);
                // With SINGLE_TOP plus CLEAR_TOP, an existing MainActivity in the task is reused
                // and the screens above it are removed, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasilscansimpanan);
        getSupportActionBar().setTitle("MDGO");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button blapor =(Button) findViewById(R.id.bLapor);
        blapor.setVisibility(View.GONE);
        View v= findViewById(android.R.id.content);

        webView = findViewById(R.id.webViewhasilsimpan);
        prefs = getSharedPreferences("id.co.ixvonex.mdgo", MODE_PRIVATE);
        prefsEdit = prefs.edit();
        WebViewSetup.setUp(webView);
        String incomingScan = getIntent().getExtras().getString("HasilScan");
        byte[] data;
        try {
            data = Base64.decode(incomingScan, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            data = new byte[0]; // no Base64: refused below like a card that does not split
        }
        // The bytes are read with the platform default charset. An empty array gives "", which
        // splits into one field and is then refused.
        String textfromBase64 = new String(data);

        // scanned card payload: cabang|clientId|clientName
        String[] cards = textfromBase64.split("\\|");

        // Fewer than two fields means there is no clientId. A two-field card such as "A|B" uses B
        // as the name. Fields after the third are ignored, and split drops trailing empty fields,
        // so "A|B|" also counts as two.
        if (cards.length<2){
            Toast.makeText(this.getApplicationContext(),"Harap Scan Kartu Anggota Contoh",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            cabang = cards[0];
            clientId = cards[1];
            clientName = cards.length > 2 ? cards[2] : clientId;
            // kodec is rebuilt from the parsed fields, so it always holds exactly three; for
            // example, "A|B" becomes the Base64 of "A|B|B".
            String data1 = cabang+"|"+clientId+"|"+clientName;
            kodec = Base64.encodeToString (data1.getBytes(),Base64.NO_WRAP);
            // hasilscantamu reads "clientid" back from the same preferences file as its
            // savedClientId.
            prefsEdit.putString("kodec",kodec).apply();
            prefsEdit.putString("clientname",clientName).apply();
            prefsEdit.putString("clientid",clientId).apply();
            prefsEdit.putString("cab",cabang).apply();

            // date uses the default locale and time zone at scan time. cardid turns every "/" into
            // "-", so "12/3/4" becomes "12-3-4".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            date =dateFormat.format(new Date());
            cardid = clientId.replace("/","-");
            androidId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // The login-status check gets cardid, while the withdrawal-log check gets the raw
            // clientId.
            LoginStatusChecker.check(this, cabang,cardid,new LoginCheckCallback(this,clientId));

            WithdrawalLogCheck.check(this,null,cabang,clientId);

            Executor executor;
            FingerprintCallback resultCallback;

                // From API 28 the executor comes from ContextCompat; before that, a Handler on the
                // main looper is wrapped, so the fingerprint callbacks run on the main thread in
                // both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    executor = ContextCompat.getMainExecutor(this);
                } else {
                    Handler handler = new Handler(this.getMainLooper());
                    executor = ExecutorCompat.create(handler);
                }

                resultCallback = new FingerprintCallback(this,2);
                biometricPrompt = new BiometricPrompt(hasilscanlogin.this, executor, resultCallback);
                // BiometricPrompt requires negative button text when device credentials are not
                // allowed; without it, build throws.
                BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                promptBuilder.setTitle("Simpan Finger Print");
                promptBuilder.setSubtitle("Masukan Finger Print Anda, untuk menyimpan sesi");
                promptBuilder.setNegativeButtonText("Gak Perlu");
                promptInfo = promptBuilder.build();
                BiometricPrompt.PromptInfo.Builder loginPromptBuilder = new BiometricPrompt.PromptInfo.Builder();
                loginPromptBuilder.setTitle("Login Finger Print");
                loginPromptBuilder.setSubtitle("Masukan Finger Print Anda");
                loginPromptBuilder.setNegativeButtonText("Gak Perlu");
                loginPromptBuilder.build();
        }

    }
    /**
     * Builds the login URL from clientId, clientName, cabang, the stored nama_cabang ("" when
     * absent) and bersued, each value URI-encoded. It then loads the URL and sets an
     * ActivityWebClient built with this activity and 2.
     */
    public void loadpageheader() {
        String nama_cabang = prefs.getString("nama_cabang","");
        String nama = Uri.encode(clientName);
        String cabs = Uri.encode(cabang);
        String nama_cab = Uri.encode(nama_cabang);
        String url = PageAddress.of("login?scan=")+Uri.encode(clientId)+"&nama="+nama+"&cab="+cabs+"&nama_cab="+nama_cab+"&saved="+(bersued?"1":"0");
        webView.loadUrl(url);
        webView.setWebViewClient(new ActivityWebClient(this, 2));
    }
    /**
     * Any item, not only up/home, leads back to MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent ut = new Intent(this, MainActivity.class);
        startActivity(ut);
        finish();
        return super.onOptionsItemSelected(item);
    }
}
