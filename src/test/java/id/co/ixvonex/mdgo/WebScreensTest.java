/*
 * Sets up each server-backed web screen, checks the address its WebView loaded, and taps links on
 * those pages by their text through the screen's WebViewClient, then reads either the started
 * Intent or the page now loaded. Link addresses come from fetching the page over HTTP through
 * StartApp.links, and page bodies from the page helper at the end, so the stub server started once
 * for the class must be up. The report test posts the lapor form itself, then inspects the
 * server's saved reports and the home link on the page it gets back.
 */
package id.co.ixvonex.mdgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web screens, each showing its server page, and their links. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /** Taps the link with that text on the page the screen's WebView shows; returns the screen's next Intent. */
    static Intent tap(Activity activity, WebView web, String text) throws Exception {
        // The address is looked up by link text on a fresh fetch of the page the WebView last
        // loaded, then handed to the client as the WebView would pass it.
        Map<String, String> links = StartApp.links(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.get(text));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started no screen, as with links that load in place.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void webScreensShowTheirPages() throws Exception {
        produksimpanan_activity simpanan = Robolectric.setupActivity(produksimpanan_activity.class);
        // PageAddress.of gives the expected address for a page name.
        assertEquals(PageAddress.of("produksimpanan"), shadowOf(simpanan.webView).getLastLoadedUrl());
        // WhatsApp links leave the app: the started Intent carries the api.whatsapp.com address as
        // its data.
        assertTrue(tap(simpanan, simpanan.webView, "Tanya lewat WhatsApp").getData().toString().startsWith("https://api.whatsapp.com/send?phone="));
        produkpinjaman_activity pinjaman = Robolectric.setupActivity(produkpinjaman_activity.class);
        assertEquals(PageAddress.of("produkpinjaman"), shadowOf(pinjaman.webView).getLastLoadedUrl());
        assertTrue(tap(pinjaman, pinjaman.webView, "Tanya lewat WhatsApp").getData().toString().startsWith("https://api.whatsapp.com/send?phone="));
        // The simulation's product links load in place: the weekly instalment of Rp 1.000.000 over 10 weeks.
        simulasi_activity simulasi = Robolectric.setupActivity(simulasi_activity.class);
        assertEquals(PageAddress.of("simulasi"), shadowOf(simulasi.webView).getLastLoadedUrl());
        // The returned Intent is ignored because this link loads in place; the new page is then
        // fetched separately and its text checked.
        tap(simulasi, simulasi.webView, "Pinjaman Umum");
        assertTrue(page(shadowOf(simulasi.webView).getLastLoadedUrl()).contains("= Rp 106.000 per minggu selama 10 minggu"));
        berita_activity berita = Robolectric.setupActivity(berita_activity.class);
        assertTrue(page(shadowOf(berita.webView).getLastLoadedUrl()).contains("Pertemuan Center Bulan Februari"));
        // a redirect starts the page twice before it finishes: no loading dialog is left showing
        WebViewClient client = shadowOf(berita.webView).getWebViewClient();
        client.onPageStarted(berita.webView, PageAddress.of("berita"), null);
        client.onPageStarted(berita.webView, PageAddress.of("berita"), null);
        client.onPageFinished(berita.webView, PageAddress.of("berita"));
        // Every dialog shown so far must be closed, so the two starts must not leave a second
        // loading dialog open after the single finish.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        cabang_activity cabang = Robolectric.setupActivity(cabang_activity.class);
        assertEquals(PageAddress.of("cabang"), shadowOf(cabang.webView).getLastLoadedUrl());
        assertTrue(tap(cabang, cabang.webView, "Lihat peta").getData().toString().startsWith("https://www.google.com/maps/"));
        // web_activity shows the address it is given; an .apk link there is downloaded.
        String portal = System.getProperty("mdgo.server");
        // The url and title extras set what the screen shows, here the portal page itself.
        web_activity web = Robolectric.buildActivity(web_activity.class,
                new Intent().putExtra("url", portal).putExtra("title", "MDGO")).setup().get();
        assertEquals(portal, shadowOf(web.webView).getLastLoadedUrl());
        tap(web, web.webView, "Unduh MDGO versi 1.1");
        DownloadManager downloads = web.getSystemService(DownloadManager.class);
        // Request 0 is the first download queued in this test's app, the .apk link tapped above.
        assertEquals(portal + "/download/mdgo-1.1.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void laporSavesTheReport() throws Exception {
        lapor screen = Robolectric.buildActivity(lapor.class,
                new Intent().putExtra("agt", "101/0001").putExtra("jenis", "simpanan")).setup().get();
        String url = shadowOf(screen.webView).getLastLoadedUrl();
        // agt is URL-encoded in the query, 101/0001 becoming 101%2F0001.
        assertEquals(System.getProperty("mdgo.server") + "/app/lapor.php?agt=101%2F0001&jenis=simpanan", url);
        // The WebView posts the form (a POST is not handed to the client) and shows the save page.
        Matcher form = Pattern.compile("action=\"([^\"]*)\"").matcher(page(url));
        assertTrue(form.find());
        HttpURLConnection post = (HttpURLConnection) new URL(form.group(1)).openConnection();
        // setDoOutput makes HttpURLConnection send the form-encoded body below as a POST.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("agt=101%2F0001&jenis=simpanan&isi=" + URLEncoder.encode("Saldo sukarela kurang", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        // The last entry in the server's reports list is the one just posted.
        Map<String, Object> report = AppServer.server.reports.get(AppServer.server.reports.size() - 1);
        assertEquals("101/0001", report.get("agt"));
        assertEquals("Saldo sukarela kurang", report.get("isi"));
        // Its "back home" link (savelapor.php) takes the app to the start screen.
        String html = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The body of the same POST response is the save page, and its link text locates the home
        // link.
        Matcher home = Pattern.compile("<a href=\"([^\"]*)\">Kembali ke beranda").matcher(html);
        assertTrue(home.find());
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, home.group(1));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Unlike the links helpers, this fails the test on any status other than 200, naming the url,
     * and returns the body decoded as UTF-8.
     */
    static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
