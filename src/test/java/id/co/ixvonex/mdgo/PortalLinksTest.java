package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.provider.Settings;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The portal page's links, as MainActivity's AppWebViewClient routes them. */
@RunWith(RobolectricTestRunner.class)
public class PortalLinksTest {
    static final String SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo", RINA = "MTAyfDEwMi8wMDAxfFJpbmEgV2F0aQ==";

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    MainActivity activity;

    MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities(); // the permission request
        return activity;
    }

    /** Taps the portal link with that text, as the WebView hands it to its client. */
    void tap(String text) throws Exception {
        Map<String, String> links = StartApp.links(shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, links.get(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void portalLinksOpenTheirScreens() throws Exception {
        start();
        String[][] screens = {{"Produk Simpanan", "produksimpanan_activity"}, {"Produk Pinjaman", "produkpinjaman_activity"},
                {"Simulasi Pinjaman", "simulasi_activity"}, {"Berita", "berita_activity"}, {"Kantor Cabang", "cabang_activity"},
                {"Situs MDGO", "web_activity"}, {"Masuk", "login_scan"}, {"Simpanan Saya", "simpanan_scan"}};
        for (String[] s : screens) {
            tap(s[0]);
            assertEquals(s[0], "id.co.ixvonex.mdgo." + s[1], next().getComponent().getClassName());
        }
        // A social site opens once, in its own app; a redirect leaves no loading dialog showing.
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(activity.webView, "https://www.facebook.com/acme");
        assertEquals("https://www.facebook.com/acme", next().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        client.onPageStarted(activity.webView, "https://web.acme.example", null);
        client.onPageStarted(activity.webView, "https://web.acme.example/index.php", null);
        client.onPageFinished(activity.webView, "https://web.acme.example/index.php");
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // The update link asks first; Download hands the .apk to the download manager.
        tap("Unduh MDGO versi 1.1");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        assertTrue(shadowOf(shadowOf(downloads).getRequest(activity.downloadId)).getUri().toString().endsWith("/download/mdgo-1.1.apk"));
        // WhatsApp: missing, an info dialog; installed, the message with the member's name and ID.
        activity.prefs.edit().putString("clientname", "Siti Aminah").putString("clientid", "101/0001").putString("nama_cabang", "Cabang Sukamaju").apply();
        tap("Hubungi Kami");
        assertEquals("Mohon maaf, APP Whatsapp anda tidak sesuai / HP anda tidak ada Whatsapp",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_info)).getText().toString());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        tap("Hubungi Kami");
        assertEquals("Halo ACME, saya Ibu Siti Aminah dari cabang Cabang Sukamaju dengan ID : 101/0001",
                next().getData().getQueryParameter("text"));
    }

    @Test
    public void noNetworkGivesTheWarning() throws Exception {
        start();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap("Profil Saya");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("Tidak Ada Internet", ((TextView) warning.findViewById(R.id.title_warning)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        warning.findViewById(R.id.bt_ok_warning).performClick();
        assertFalse(warning.isShowing());
        // A page that can't be loaded gives the app's own error page, which ships with it.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", "http://x/");
        assertEquals("file:///android_asset/er.html", shadowOf(activity.webView).getLastLoadedUrl());
        activity.getAssets().open("er.html").close();
    }

    void savedLogin(String kodec, long tokenExpire) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        start().prefs.edit().putString("user_pin", "1234").putString("kodec", kodec).putLong("token_expire", tokenExpire).apply();
    }

    @Test
    public void savedLoginAsksTheServer() throws Exception {
        // Logged in on this phone, token run out: the PIN check, for the login page.
        savedLogin(SITI, 0);
        tap("Masuk");
        Intent pin = next();
        assertEquals(InputPinVerifikasiActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("login", pin.getStringExtra("tujuan"));
        // Token still running: straight to the savings page with the saved card.
        savedLogin(SITI, System.currentTimeMillis() + 60000);
        tap("Simpanan Saya");
        Intent page = next();
        assertEquals(hasilscansimpanan.class.getName(), page.getComponent().getClassName());
        assertEquals(SITI, page.getStringExtra("HasilScan"));
        assertTrue(activity.isFinishing());
        // Fingerprint login, token run out: the prompt; a recognised finger opens the profile page.
        BiometricPrompt.sensor = true;
        savedLogin(SITI, 0);
        activity.prefs.edit().putBoolean("loginsidik", true).apply();
        tap("Profil Saya");
        waitFor(() -> BiometricPrompt.showing != null);
        BiometricPrompt.sensor = false;
        BiometricPrompt.present(true);
        assertEquals(hasilscaninfo.class.getName(), next().getComponent().getClassName());
        // The card is logged in on another phone: the saved login is dropped and the card scan opens.
        savedLogin(RINA, 0);
        tap("Pinjaman Saya");
        assertEquals(pinjaman_scan.class.getName(), next().getComponent().getClassName());
        assertNull(activity.prefs.getString("user_pin", null));
    }
}
