/*
 * Home screen built around a WebView. onCreate sets up the view, a notification channel, a
 * version-check request, the Firebase sign-in path, runtime permissions and a biometric prompt.
 * The download receiver is registered in onResume and removed in onPause, so those two calls must
 * stay paired. checkSessionAndScan starts the scan features. Online, with a saved PIN or the
 * finger-login flag, it decodes the stored session and asks the server to check it; online without
 * either, it opens a scan screen chosen by idparam; offline, it shows a warning dialog. It reads
 * the preferences opened in onCreate, so onCreate must run first.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.os.ExecutorCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.FingerprintCallback;
import androidx.cardview.widget.CardView;

import network.ApiService;
import network.RequestManager;

import app.liveness.AppWebViewClient;
import liveness.CloseDialogListener;
import app.liveness.DismissDialogListener;
import app.liveness.PinDigitClickListener;
import liveness.SessionCheckCallback;

import com.google.android.gms.internal.firebase_auth_api.b_2;
import com.google.android.gms.internal.firebase_auth_api.td;
import com.google.android.gms.internal.mlkit_vision_face_bundled.WebViewSetup;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import base.HostActivity;
import base.DownloadReceiver;

import androidx.core.app.ActivityCompat;

import com.android.volley.toolbox.StringRequest;

import analytics.ScreenEngagement;

import com.google.android.material.snackbar.Snackbar;

import update.AppVersionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import listener.VersionCheckErrorListener;

import auth.AuthStateCallback;

import authimpl.FirebaseUserImpl;
import authimpl.UserProvider;

import androidx.biometric.BiometricPrompt;

public class MainActivity extends HostActivity {
    public BiometricPrompt biometricPrompt;
    public long downloadId = -1L;
    public CardView updateCard;
    public View rootView;
    /**
     * Opened in onCreate; checkSessionAndScan reads it through the activity, so that method needs
     * onCreate to have run.
     */
    public SharedPreferences prefs;
    /**
     * Built in onCreate with the save-session title, subtitle and negative button text.
     */
    public BiometricPrompt.PromptInfo promptInfo;

    public WebView webView;
    public String androidId;
    public String sessionData;
    public String statusText;
    /**
     * Created together with the activity so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    public final DownloadReceiver downloadReceiver = new DownloadReceiver(this,3);
    public String versi = "";

    /**
     * Picks the permission set for the SDK level and collects the ones not yet granted. If any are
     * missing, it requests the set under request code 1 and shows a snackbar hint for each missing
     * kind.
     */
    public final void requestPermissions() {
        String[] permission;

        // Above API 30 the storage permissions are left out; both sets include camera, both
        // location permissions and POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT > 30) {
            permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};
        } else {
            // Kalau fallback ke storage permission
            permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};
        }

        ArrayList<String> list = new ArrayList<>();
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(
                    getApplicationContext(), p
            ) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        // When everything is already granted, no system dialog and no snackbar appear.
        if (!list.isEmpty()) {
            // The whole array is passed here; the missing list only drives the snackbars below.
            ActivityCompat.requestPermissions(
                    this,
                    permission,
                    1
            );
            for (String p : list) {

                // ACCESS_COARSE_LOCATION  ACCESS_FINE_LOCATION
                if (p.equals(Manifest.permission.ACCESS_COARSE_LOCATION)||p.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Coarse and fine location each match this test, so if both are missing the
                    // location hint is shown twice.
                    Snackbar.make(
                            rootView,
                            "Tolong Berikan Izin Lokasi",
                            Snackbar.LENGTH_SHORT
                    ).show();
                }


                // CAMERA
                if (p.equals(Manifest.permission.CAMERA)) {
                    Snackbar.make(
                            rootView,
                            "Tolong Berikan Izin Kamera",
                            Snackbar.LENGTH_SHORT
                    ).show();
                }

                // STORAGE
                if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)||p.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Snackbar.make(
                            rootView,
                            "Tolong Berikan Izin Media",
                            Snackbar.LENGTH_SHORT
                    ).show();
                }

                // NOTIFICATION
                if (p.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                    // The text depends on the same SDK test used above to choose the permission
                    // set.
                    Snackbar.make(
                            rootView,
                            Build.VERSION.SDK_INT > 30 ? "Tolong Berikan Notifikasi 1" : "Tolong Berikan Izin Notifikasi 2",
                            Snackbar.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }
    /**
     * Cancelable dialog with a fixed title and WhatsApp message; the close button is wired to
     * CloseDialogListener.
     */
    public final void showInfoDialog() {
        Dialog info = new Dialog(this);
        info.requestWindowFeature(Window.FEATURE_NO_TITLE);
        info.setContentView(R.layout.dialog_info);
        info.setCancelable(true);

        ((TextView) info.findViewById(R.id.title_info)).setText("info");
        ((TextView) info.findViewById(R.id.content_info)).setText("Mohon maaf, APP Whatsapp anda tidak sesuai / HP anda tidak ada Whatsapp");

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(info.getWindow().getAttributes());

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        info.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(info));

        info.show();
        // The WRAP_CONTENT size is applied only after show(); the params were copied from the
        // window before that.
        info.getWindow().setAttributes(params);


    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(Color.parseColor("#0d7c66"));
        rootView = findViewById(android.R.id.content);
        webView = findViewById(R.id.webView);
        updateCard = findViewById(R.id.updateCard);

        // MyFirebaseMessagingService opens a preference file with this same name and mode, so both
        // read and write the same store.
        this.prefs = getSharedPreferences(
                "id.co.ixvonex.mdgo",
                Context.MODE_PRIVATE
        );

        WebViewSetup.setUp(webView);

        // The id must match the channel the messaging service posts notifications to. Calling this
        // on every launch with the same id does not create a second channel.
        android.app.NotificationChannel channel = new android.app.NotificationChannel(
                "mdgo_channel",
                "MDGO Notifikasi",
                android.app.NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("Notifikasi dari aplikasi MDGO");
        channel.enableVibration(true);
        ((android.app.NotificationManager) getSystemService(android.app.NotificationManager.class))
                .createNotificationChannel(channel);

        String currentVersion = null;
        boolean versionFound = false;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionFound = true;
        } catch (Exception e) {
            // Abaikan jika gagal cek versi
        }
        // The version request is sent only if the installed versionName could be read;
        // AppVersionListener receives that value.
        if (versionFound) {
            StringRequest versionReq = new StringRequest(
                    Request.Method.GET,
                    ServerAddress.of("http://203.0.113.10:8585/api/appversion"),
                    new AppVersionListener(7, this, currentVersion),
                    new VersionCheckErrorListener(29)
            );
            RequestManager.getQueue(this).add(versionReq);
        }
        // If auth.f is set and anonymous, it is cast to FirebaseUserImpl, its newUser flag is
        // cleared, and it is wrapped in an already-completed task. Otherwise an AuthStateCallback
        // for this instance is attached to a new td built from auth.i and auth.a, and that td is
        // passed to auth.e.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.f != null && auth.f.isAnonymous()) {
            FirebaseUserImpl firebaseUserImpl = (FirebaseUserImpl) auth.f;
            firebaseUserImpl.newUser = false;
            Tasks.forResult(new UserProvider(firebaseUserImpl));
        } else {
            AuthStateCallback authStateCallback = new AuthStateCallback(auth);
            String tenantId = auth.i;
            b_2 authApiClient = auth.e;
            com.google.android.gms.internal.firebase_auth_api.m_2 authCallback = new td(1, tenantId);
            authCallback.d(auth.a);
            authCallback.c(authStateCallback);
            authApiClient.b(authCallback);
        }


        // Read once here. checkSessionAndScan uses its own local androidId taken from the stored
        // session, not this field.
        androidId = android.provider.Settings.Secure.getString(getContentResolver(), "android_id");

        webView.loadUrl(ServerAddress.of("http://203.0.113.10:8585"));
        webView.setWebViewClient(new AppWebViewClient(this));
        try {
            if (false) {
                throw (IOException) null;
            }
            // rootView must already be set, because the permission snackbars are anchored to it.
            requestPermissions();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        BiometricManager biometricManager = BiometricManager.from(this);
        // The capability check only writes logs, and only on API 30 and up; the prompt below is
        // built whatever the result.
        if (Build.VERSION.SDK_INT >= 30) {
            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    Log.d(
                            "MY_APP_TAG",
                            "App can authenticate using biometrics."
                    );
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    Log.e(
                            "MY_APP_TAG",
                            "No biometric features available on this device."
                    );
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    Log.e(
                            "MY_APP_TAG",
                            "Biometric features are currently unavailable."
                    );
                    break;
                default:
                    break;
            }
        }
        Executor executor =  null;
        // getMainExecutor needs API 28. Older devices get an executor that posts to a main-looper
        // Handler, so biometric callbacks run on the main thread in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            executor = ContextCompat.getMainExecutor(this);
        }  else {
           executor = ExecutorCompat.create(new Handler(getMainLooper()));
        }
        // Setup biometric events
        biometricPrompt = new BiometricPrompt(this,
                executor,
                new FingerprintCallback(this,1));
        // Setup Biometric prompt
        BiometricPrompt.PromptInfo.Builder norm = new BiometricPrompt.PromptInfo.Builder();
        // A negative button text is required when device credentials are not allowed; without it
        // PromptInfo.Builder.build() throws.
        norm.setTitle("Simpan Finger Print");
        norm.setSubtitle("Masukan Finger Print Anda, untuk menyimpan sesi");
        norm.setNegativeButtonText("Gak Perlu");
        promptInfo  = norm.build();
        BiometricPrompt.PromptInfo.Builder login = new BiometricPrompt.PromptInfo.Builder();
        login.setTitle("Login Finger Print");
        login.setSubtitle("Masukan Finger Print Anda");
        login.setNegativeButtonText("Gak Perlu");
        login.build();
    }



    /**
     * Shows the same thank-you toast for every request code and every result, denials included.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Toast.makeText(
                this,
                "Terima Kasih",
                Toast.LENGTH_LONG
        ).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so both calls must stay in these two lifecycle methods.
        unregisterReceiver(this.downloadReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // From API 33 the three-argument form takes an export flag. RECEIVER_EXPORTED lets the
        // download manager's broadcast, which comes from outside the app, reach the receiver.
        IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.downloadReceiver, filter);
        }
    }


    // ══════════════════════════════════════════════════════
    // BAGIAN CEK SISI
    // ══════════════════════════════════════════════════════

    public static void checkSessionAndScan(MainActivity activity, String idparam){
        // Chooses the flow for idparam. It reads the finger-login flag, the saved PIN and the
        // token expiry from prefs, then checks the active network.
        Intent intent = null;
        Boolean logsidik = false;
        // Falls back to false when the key was never stored.
        logsidik = activity.prefs.getBoolean("loginsidik", logsidik);
        String jenis = activity.prefs.getString("user_pin", null);
        // Logs only whether a PIN exists, never the PIN itself.
        Log.e("hasilpin2", "jenis" + (jenis != null));
        // Falls back to 0 when never stored. Both this and currentTime go to ScreenEngagement.
        long expireTime = activity.prefs.getLong("token_expire", 0);
        long currentTime = System.currentTimeMillis();
        boolean hasInternet = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Only an active network that reports connected counts; a missing connectivity service
            // also counts as offline.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                hasInternet = true;
            }
        }
        if(hasInternet){
            // Either a saved PIN or the finger-login flag is enough to take the server-check path.
            if (jenis != null || logsidik) {
                activity.sessionData = activity.prefs.getString("kodec", "");

                // kodec must decode to at least three '|'-separated fields: cabang, scan value and
                // old id. For "B01|12/345|X" this gives cabang "B01" and scanRaw "12/345".
                String decodedData = new String(Base64.decode(activity.sessionData, Base64.DEFAULT));
                String[] parts = decodedData.split("\\|");
                String cabang  = parts[0];
                String scanRaw = parts[1];
                String oldID   = parts[2];

                ScreenEngagement Session = new ScreenEngagement(activity, currentTime, expireTime,idparam);

                // Slashes become dashes before the server call, so "12/345" is sent as "12-345".
                // onNewToken in the messaging service maps the client id the same way.
                String androidId = scanRaw.replace("/", "-");
                // The check runs asynchronously; SessionCheckCallback receives the
                // ScreenEngagement that holds idparam and both times.
                ApiService.checkSession(activity.getApplicationContext(),
                        cabang, androidId, new SessionCheckCallback(activity, Session, 0));
            } else {
                Log.e("scan", "scan 2");
                // Only "simpanan", "pinjaman", "profil" and "login" pick a screen. idparam must
                // not be null, since equals is called on it.
                if(idparam.equals("simpanan")) {
                    intent = new Intent(activity, simpanan_scan.class);
                } else if (idparam.equals("pinjaman")) {
                    intent = new Intent(activity, pinjaman_scan.class);
                }  else if (idparam.equals("profil")) {
                    intent = new Intent(activity, info_scan.class);
                } else if (idparam.equals("login")) {
                    intent = new Intent(activity, login_scan.class);
                }
                activity.startActivity(intent);

            }
        }else {
            // Offline branch: a cancelable warning dialog sized to its content, with the OK button
            // wired to DismissDialogListener.
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_warning);
            dialog.setCancelable(true);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());

                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                dialog.getWindow().setAttributes(params);
            }

            ImageView icon = dialog.findViewById(R.id.icon);
            TextView title = dialog.findViewById(R.id.title_warning);
            TextView content = dialog.findViewById(R.id.content_warning);
            AppCompatButton okButton = dialog.findViewById(R.id.bt_ok_warning);


            icon.setImageResource(R.drawable.ic_cloud_off);
            title.setText("Tidak Ada Internet");
            content.setText("Mohon aktifkan koneksi internet Anda untuk menggunakan aplikasi MDGO.");

            okButton.setOnClickListener(new DismissDialogListener(dialog, 7));

            dialog.show();

        }

    }

     @Override
     public final void onBackPressed() {
        // Replaces the default back action with a cancelable exit dialog. super is not called, so
        // the screen stays unless one of the two button listeners acts.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.findViewById(R.id.btn_batal).setOnClickListener(new DismissDialogListener(dialog,5));

        dialog.findViewById(R.id.btn_keluar).setOnClickListener(new PinDigitClickListener(this, dialog,2));

        dialog.show();
     }
}
