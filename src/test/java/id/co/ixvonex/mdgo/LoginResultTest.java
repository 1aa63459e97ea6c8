/*
 * Drives the hasilscanlogin screen under Robolectric with scanned card payloads in the "HasilScan"
 * extra. It runs against the server that AppServer starts once for the class, whose base URL is
 * the mdgo.server system property. Each test opens the screen through open, which fixes the device
 * ANDROID_ID first. Tests wait on background work with waitFor and step through dialogs by
 * clicking their buttons. A test that changes a member's login status on the server puts it back
 * through restore in a finally block, so other tests and reruns find the same state.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.liveness.ActivityWebClient;

/** The login result screen (hasilscanlogin) after a member card scan. */
@RunWith(RobolectricTestRunner.class)
public class LoginResultTest {
    /**
     * Base64 card payloads as the scanner hands them over; the assertions below treat each as a
     * different member case: a new member, a saved login, a card bound to another phone and an
     * unsaved login.
     */
    static final String DEWI = "MTAxfDEwMS8wMDAyfERld2kgTGVzdGFyaQ==", SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo",
            RINA = "MTAyfDEwMi8wMDAxfFJpbmEgV2F0aQ==", NUR = "MTAyfDEwMi8wMDAyfE51ciBIYXNhbmFo";

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test in the class; every test here reads and writes this one
        // server.
        AppServer.start();
    }


    static hasilscanlogin open(String card) {
        // Fixing ANDROID_ID before the activity is built matters because the screen reads it while
        // handling the scan, and the server log is later checked for this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // setup() runs the activity through create, start and resume, so the scan is already being
        // handled when the test gets the instance.
        return Robolectric.buildActivity(hasilscanlogin.class, new Intent().putExtra("HasilScan", card)).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * dialog has no view with that id.
     */
    static String text(Dialog d, int id) { return ((TextView) d.findViewById(id)).getText().toString(); }

    @Test
    public void newMemberTakesFacePhotoSavesLoginAndFollowsMenu() throws Exception {
        hasilscanlogin a = open(DEWI);
        ShadowActivity sa = shadowOf(a);
        // The photo screen is started asynchronously, so the test polls with peek and only then
        // takes the intent with get.
        waitFor(() -> sa.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult photo = sa.getNextStartedActivityForResult();
        assertEquals(InstruksiFotoActivity.class.getName(), photo.intent.getComponent().getClassName());
        assertEquals("foto_muka", photo.intent.getStringExtra("mode"));
        // Returning RESULT_OK with the same intent is what lets the screen go on to load the
        // member page.
        sa.receiveResult(photo.intent, Activity.RESULT_OK, null);

        String page = shadowOf(a.webView).getLastLoadedUrl();
        // The client id is URL-encoded (the slash as %2F) and the space in the name as %20;
        // startsWith leaves room for further query parameters.
        assertTrue(page, page.startsWith(System.getProperty("mdgo.server") + "/login?scan=101%2F0002&nama=Dewi%20Lestari"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Halo Ibu Dewi Lestari", text(ask, R.id.title_info));
        // Accepting the offer to save the login opens a second dialog that asks for PIN or
        // fingerprint.
        ask.findViewById(R.id.bt_simpan).performClick();
        Dialog how = ShadowDialog.getLatestDialog();
        assertEquals("Dengan pin atau sidik jari ?", text(how, R.id.content_info));
        how.findViewById(R.id.bt_pin).performClick();
        Intent pin = sa.getNextStartedActivity();
        assertEquals(InputPinActivity.class.getName(), pin.getComponent().getClassName());
        // The PIN screen gets the client id in its raw slash form, not the encoded one in the URL.
        assertEquals("101/0002", pin.getStringExtra("clientid"));

        // the member page's menu, link by link
        String html;
        // Fetches the page the WebView loaded directly from the server, so its links can be read
        // as HTML.
        try (InputStream in = new URL(page).openStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        List<String> opened = new ArrayList<>();
        ActivityWebClient client = (ActivityWebClient) shadowOf(a.webView).getWebViewClient();
        for (Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html); m.find(); ) {
            // Links are handed to the WebViewClient in document order, with &amp; unescaped as a
            // browser would. Each must be intercepted (true) and start exactly one activity.
            assertTrue(client.shouldOverrideUrlLoading(a.webView, m.group(1).replace("&amp;", "&")));
            Intent next = sa.getNextStartedActivity();
            // Records the simple class name with the package removed by the regex, or the action
            // for an implicit intent, so the list mirrors the menu.
            opened.add(next.getComponent() != null ? next.getComponent().getShortClassName().replaceFirst(".*\\.", "") : next.getAction());
            // Every in-app target except tamu_scan must receive the screen's kodec as "HasilScan",
            // so the member's card travels on.
            if (next.getComponent() != null && !next.getComponent().getClassName().endsWith("tamu_scan"))
                assertEquals(a.kodec, next.getStringExtra("HasilScan"));
        }
        // The last link leaves the app through ACTION_VIEW.
        assertEquals(List.of("tamu_scan", "PenarikanActivity", "LogPenarikanActivity", "LogHariIniActivity", "hasilscansimpanan",
                "hasilscanpinjaman", "hasilscaninfo", Intent.ACTION_VIEW), opened);
    }

    @Test
    public void savedLoginGoesStraightToPageAndFingerprintSavesLogin() throws Exception {
        hasilscanlogin a = open(SITI);
        waitFor(() -> shadowOf(a.webView).getLastLoadedUrl() != null);
        // A saved login skips the photo and the dialogs; the page URL ends with "&saved=1" and no
        // activity is started.
        assertTrue(shadowOf(a.webView).getLastLoadedUrl().endsWith("&saved=1"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Nur's login is not saved ("tidak") and no session is open: she is asked again and saves it with a fingerprint
        hasilscanlogin d = open(NUR);
        try {
            // Waits for the dialog rather than a URL, because an unsaved login stops at the
            // greeting.
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("Halo Ibu Nur Hasanah", text(ShadowDialog.getLatestDialog(), R.id.title_info));
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_simpan).performClick();
            // The size before the save is the index of the entry this save appends, whatever
            // earlier tests left in the log.
            int before = AppServer.server.loginLog.size();
            // sensor and present are static hooks on BiometricPrompt; sensor is reset in finally
            // so later tests see no sensor.
            BiometricPrompt.sensor = true;
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_simpan).performClick();
            BiometricPrompt.present(true);
            waitFor(() -> AppServer.server.loginLog.size() > before);
            Map<String, Object> log = AppServer.server.loginLog.get(before);
            // The server stores the client id with a dash instead of the slash, and "sidik" as the
            // method.
            assertEquals(List.of("102-0002", "login", "sidik", "a1b2c3d4e5f60718"),
                    List.of(log.get("clientid"), log.get("status"), log.get("metode"), log.get("android_id")));
            // The fingerprint choice is also kept on the device under "loginsidik".
            assertTrue(d.prefs.getBoolean("loginsidik", false));
        } finally {
            BiometricPrompt.sensor = false;
            // Runs even if an assertion failed, so Nur's server record is back to "tidak" for the
            // next run.
            restore("102", "102-0002", "tidak", "0badc0ffee001122");
        }
    }

    /** Puts a member's login status on the server back to its seed value (the server is shared by all tests). */
    static void restore(String cabang, String clientId, String status, String androidId) throws Exception {
        // setDoOutput with a written body turns the request into a POST. The values are not
        // URL-encoded, so they must not contain & or =.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(System.getProperty("mdgo.server") + "/api/loginlog").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("cabang=" + cabang + "&clientid=" + clientId + "&status=" + status + "&android_id=" + androidId
                + "&metode=&tanggal=").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request; anything but 200 fails the calling test.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void cardOnAnotherPhoneOrNoFacePhotoIsRefused() throws Exception {
        hasilscanlogin a = open(RINA);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Akses Ditolak", text(refused, R.id.title_warning));
        // A refused card loads no page at all.
        assertNull(shadowOf(a.webView).getLastLoadedUrl());
        refused.findViewById(R.id.bt_ok_warning).performClick();
        // OK on the warning finishes the screen.
        assertTrue(a.isFinishing());

        // the face photo is required: without it the member goes back to the start screen
        hasilscanlogin d = open(DEWI);
        waitFor(() -> shadowOf(d).peekNextStartedActivityForResult() != null);
        // Cancelling the face-photo step gives a toast, a start of MainActivity and a finished
        // screen, so no page is reached without a photo.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Foto muka wajib diambil untuk melanjutkan", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }
}
