/*
 * Robolectric tests of the guest flow against the local server that AppServer starts: a logged-in
 * member's tamu_scan screen, the hasilscantamu page it opens, and the pages reached from its
 * links. Setup fixes the phone's android_id before each test, and loggedIn saves the member's
 * client id in the app's preferences. links fetches the HTML a WebView was pointed at, and follow
 * gives each href to the WebView's client to see what it starts. Volley answers come from another
 * thread, so waits go through AppServer.waitFor.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A logged-in member scans a guest's card (tamu_scan), the guest page (hasilscantamu) and its guest pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestTest {
    /**
     * Member card texts used as scanned QR contents; they are compared verbatim with the HasilScan
     * extras.
     */
    static final String SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo", DEWI = "MTAxfDEwMS8wMDAyfERld2kgTGVzdGFyaQ==",
            RINA = "MTAyfDEwMi8wMDAxfFJpbmEgV2F0aQ==";

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    @Before
    public void phone() {
        // Fixed android_id for this phone; the login-status check compares it with the device id
        // the server reports for a card.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }


    static void loggedIn(String clientId) {
        // Writes to the preference file the app reads, with commit so the value is stored before
        // the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("id.co.ixvonex.mdgo", 0).edit().putString("clientid", clientId).commit();
    }

    static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Unlike CardScanTest.jpeg, every pixel is set explicitly, black or white.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        return o.toByteArray();
    }

    /** Waits for the WebView's page and returns the links the served page holds. */
    static List<String> links(WebView w) throws Exception {
        waitFor(() -> shadowOf(w).getLastLoadedUrl() != null);
        // The loaded URL is fetched over HTTP here because Robolectric's WebView only records it;
        // the page must answer 200.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(w).getLastLoadedUrl()).openConnection();
        assertEquals(200, c.getResponseCode());
        String html;
        try (InputStream in = c.getInputStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        List<String> links = new ArrayList<>();
        // Every href is collected in page order with &amp; unescaped, so the list order matches
        // the asserted order below.
        for (Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html); m.find(); ) links.add(m.group(1).replace("&amp;", "&"));
        return links;
    }

    /** Follows a link through the WebView's client and returns what it started. */
    static Intent follow(Activity a, WebView w, String link) {
        WebViewClient client = shadowOf(w).getWebViewClient();
        // The client must claim each link by returning true instead of letting the WebView load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(w, link));
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent next) throws Exception {
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    public void memberScansGuestCardAndOpensGuestPages() throws Exception {
        // Logged in as 101/0002, so the DEWI card counts as the member's own and must be refused
        // by a dialog.
        loggedIn("101/0002");
        tamu_scan scan = Robolectric.buildActivity(tamu_scan.class).setup().get();
        CameraView cam = scan.findViewById(R.id.camera);
        cam.handFrame(qr(DEWI));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertEquals("Ini adalah kartu Anda sendiri! Silakan gunakan menu Login untuk mengakses data Anda.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Moving the clock 600 ms lets the scan screen accept frames again before the second card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        cam.handFrame(qr(SITI));
        shadowOf(Looper.getMainLooper()).idle();
        hasilscantamu guest = Robolectric.buildActivity(hasilscantamu.class, shadowOf(scan).getNextStartedActivity()).setup().get();

        List<String> links = links(guest.webView);
        String page = shadowOf(guest.webView).getLastLoadedUrl();
        // The guest page URL carries the scanned card's id and the member's own id, both
        // URL-encoded, then an expiry, with the branch last.
        assertTrue(page, page.startsWith(System.getProperty("mdgo.server") + "/logintamu?scan=101%2F0001&ownscan=101%2F0002&expire="));
        assertTrue(page, page.endsWith("&cab=101"));
        List<String> opened = new ArrayList<>();
        List<Intent> pages = new ArrayList<>();
        for (String link : links) {
            Intent next = follow(guest, guest.webView, link);
            // Links that start nothing record whether the page finished; implicit intents record
            // their action and data; the rest record the short class name.
            if (next == null) { opened.add(guest.isFinishing() ? "finished" : "none"); continue; }
            if (next.getComponent() == null) { opened.add(next.getAction() + " " + next.getDataString()); continue; }
            opened.add(next.getComponent().getClassName().replaceFirst(".*\\.", ""));
            assertEquals(SITI, next.getStringExtra("HasilScan"));
            // Screens whose names end in Activity must get from_tamu; the remaining guest pages
            // are opened in the next loop.
            if (next.getComponent().getClassName().endsWith("Activity")) assertTrue(next.getBooleanExtra("from_tamu", false));
            else pages.add(next);
        }
        // The exact list fixes the menu order: withdrawal, withdrawal log, savings, loans and
        // profile, then a link that closes the page, then an external link opened by ACTION_VIEW.
        assertEquals(List.of("PenarikanActivity", "LogPenarikanActivity", "hasilscantamusimpanan", "hasilscantamupinjaman",
                "hasilscantamuprofil", "finished", Intent.ACTION_VIEW + " https://wa.me/620000000000"), opened);

        // each guest page shows the guest's data, its mutation links open the lists, its report link the report screen
        String base = System.getProperty("mdgo.server");
        List<String> seen = new ArrayList<>();
        // Each guest page is started from its recorded intent; its WebView's URL and every link's
        // target go into seen.
        for (Intent p : pages) {
            Activity a = start(p);
            WebView w = a.findViewById(R.id.webViewhasilsimpan);
            List<String> pageLinks = links(w);
            seen.add(shadowOf(w).getLastLoadedUrl().replace(base, ""));
            for (String link : pageLinks) {
                Intent next = follow(a, w, link);
                String what = next.getComponent().getClassName().replaceFirst(".*\\.", "");
                // lapor targets are described by their jenis and agt extras, daftar_simpanan by
                // acountno, and any other by loanno.
                seen.add(what + " " + (what.equals("lapor") ? next.getStringExtra("jenis") + " " + next.getStringExtra("agt")
                        : what.equals("daftar_simpanan") ? next.getStringExtra("acountno") : next.getStringExtra("loanno")));
            }
        }
        assertEquals(List.of("/simpanan?scan=101/0001", "daftar_simpanan 1010001-01", "daftar_simpanan 1010001-02", "daftar_simpanan 1010001-03",
                "lapor simpanan 101/0001", "/pinjaman?scan=101/0001", "daftar_pinjaman PJ1010001-1", "lapor pinjaman 101/0001",
                "/anggota?scan=101/0001", "lapor info data diri 101/0001"), seen);
    }

    @Test
    public void guestOnAnotherPhoneIsRefusedAndGuestWithoutFacePhotoTakesOne() throws Exception {
        loggedIn("101/0001");
        // The server reports RINA's card as logged in on another device, so the refusal warning
        // must appear and the page must stay unloaded.
        hasilscantamu rina = Robolectric.buildActivity(hasilscantamu.class, new Intent().putExtra("HasilScan", RINA)).setup().get();
        // Waits for the warning dialog itself, recognised by its content_warning view, rather than
        // any earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog && ShadowDialog.getLatestDialog().findViewById(R.id.content_warning) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Akses Ditolak", ((TextView) d.findViewById(R.id.title_warning)).getText().toString());
        assertEquals("Akun tamu ini sudah login di handphone lain.", ((TextView) d.findViewById(R.id.content_warning)).getText().toString());
        // A short extra wait lets any late answer arrive, so the null URL check shows nothing was
        // loaded after the refusal.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(rina.webView).getLastLoadedUrl());

        hasilscantamu dewi = Robolectric.buildActivity(hasilscantamu.class, new Intent().putExtra("HasilScan", DEWI)).setup().get();
        ShadowActivity sa = shadowOf(dewi);
        // DEWI has no face photo, so after the status check the page asks InstruksiFotoActivity
        // for one with request code 201.
        waitFor(() -> sa.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult photo = sa.getNextStartedActivityForResult();
        assertEquals(InstruksiFotoActivity.class.getName(), photo.intent.getComponent().getClassName());
        assertEquals(201, photo.requestCode);
        assertEquals("foto_muka", photo.intent.getStringExtra("mode"));
        assertEquals(DEWI, photo.intent.getStringExtra("HasilScan"));
        // Cancelling the photo must toast, finish the page and send the user to hasilscanlogin
        // without loading anything.
        sa.receiveResult(photo.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Foto muka wajib diambil untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertTrue(dewi.isFinishing());
        assertEquals(hasilscanlogin.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(dewi.webView).getLastLoadedUrl());
        while (sa.getNextStartedActivityForResult() != null) ; // the started list also holds plain starts

        // A fresh page for the same guest that gets RESULT_OK goes on to load the guest page with
        // both ids.
        hasilscantamu again = Robolectric.buildActivity(hasilscantamu.class, new Intent().putExtra("HasilScan", DEWI)).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivityForResult() != null);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(shadowOf(again.webView).getLastLoadedUrl().contains("/logintamu?scan=101%2F0002&ownscan=101%2F0001"));
    }
}
