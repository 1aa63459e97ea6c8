/*
 * Opens the scan-result screens with a card payload in the HasilScan extra and checks which server
 * page each WebView loaded. It then follows links from that page through the screen's own
 * WebViewClient to the activity they start. Links are found by fetching the page over HTTP and
 * matching href attributes, so every test needs the stub server started once for the class. The
 * second test opens the mutation list screens and waits on their RecyclerViews, because rows
 * arrive from the server after the screen opens and again after a load-more tap.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.liveness.LoanViewHolder;
import app.liveness.SavingsViewHolder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The savings, loan and profile pages, their report links and the mutation lists. */
@RunWith(RobolectricTestRunner.class)
public class SavingsPagesTest {
    /**
     * Card payloads given to the screens; the pages opened with SITI are expected at
     * scan=101/0001, and NUR's savings page carries the kode=1020002-02 link.
     */
    static final String SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo", NUR = "MTAyfDEwMi8wMDAyfE51ciBIYXNhbmFo";

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }


    /** The links of a served page, fetched the way the WebView would. */
    static List<String> links(String page) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        String html;
        // An error status still has a body, so the error stream is read instead, and links on an
        // error page can still be found.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> links = new ArrayList<>();
        // Every href is collected in page order, with &amp; turned back into & so query strings
        // match what the WebView hands its client; for example a?x=1&amp;y=2 becomes a?x=1&y=2.
        for (Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html); m.find(); ) links.add(m.group(1).replace("&amp;", "&"));
        return links;
    }

    static String link(List<String> links, String part) {
        // Returns the first link containing part; the error lists every link, so a failing test
        // shows what the page offered.
        for (String l : links) if (l.contains(part)) return l;
        throw new AssertionError("no link with " + part + " in " + links);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume; idling the main looper then runs the work the
        // screen posted during setup before the test reads its state.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent card(Class<?> type, String payload) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra("HasilScan", payload);
    }

    /** Follows a link of the page in the screen's WebView and returns the screen it opens. */
    static Intent follow(Activity screen, WebView web, String link) {
        // The client must return true, meaning the app handled the link itself instead of letting
        // the WebView load it; the started activity, or null if none started, is then taken from
        // the shadow.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void pagesShowTheMemberAndTheirReportLinkOpensTheReportScreen() throws Exception {
        // base is the server address read from the mdgo.server property; the expected page
        // addresses are built on it.
        String base = System.getProperty("mdgo.server");
        hasilscansimpanan simpanan = open(hasilscansimpanan.class, card(hasilscansimpanan.class, SITI));
        hasilscanpinjaman pinjaman = open(hasilscanpinjaman.class, card(hasilscanpinjaman.class, SITI));
        hasilscaninfo info = open(hasilscaninfo.class, card(hasilscaninfo.class, SITI));
        Activity[] screens = {simpanan, pinjaman, info};
        WebView[] webs = {simpanan.webView, pinjaman.webView, info.webView};
        String[] pages = {"simpanan", "pinjaman", "anggota"}, kinds = {"simpanan", "pinjaman", "info data diri"};
        // The same checks run for each screen: its loaded page, the lapor.php link on that page
        // and its extras, and the lapor screen that link opens, whose own page must carry the
        // member id URL-encoded, 101/0001 as 101%2F0001.
        for (int i = 0; i < 3; i++) {
            String page = shadowOf(webs[i]).getLastLoadedUrl();
            assertEquals(base + "/" + pages[i] + "?scan=101/0001", page);
            Intent report = follow(screens[i], webs[i], link(links(page), "lapor.php"));
            assertEquals(lapor.class.getName(), report.getComponent().getClassName());
            assertEquals("101/0001", report.getStringExtra("agt"));
            assertEquals(kinds[i], report.getStringExtra("jenis"));
            lapor form = open(lapor.class, report);
            String url = shadowOf(form.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(base + "/app/lapor.php?agt=101%2F0001&jenis="));
        }

        // a scan that is no member card sends the user back to the start screen
        hasilscansimpanan wrong = open(hasilscansimpanan.class, card(hasilscansimpanan.class, "bm90IGEgY2FyZA=="));
        // All three effects of a payload that is no member card are checked: the toast text,
        // MainActivity as the next started screen, and the screen finishing.
        assertEquals("Harap Scan Kartu Anggota Contoh", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(wrong).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void mutationListsShowServerRowsAndLoadMore() throws Exception {
        // savings: 12 mutations, 10 a page
        hasilscansimpanan simpanan = open(hasilscansimpanan.class, card(hasilscansimpanan.class, NUR));
        String page = shadowOf(simpanan.webView).getLastLoadedUrl();
        daftar_simpanan list = open(daftar_simpanan.class, follow(simpanan, simpanan.webView, link(links(page), "kode=1020002-02")));
        // Rows come from the server after the screen opens, so the count is polled; 10 is the
        // first page of the 12 mutations.
        waitFor(() -> list.recyclerView.getChildCount() == 10);
        assertEquals(10, list.recyclerView.getChildCount());
        // The total label counts the rows loaded so far, 10, not the 12 the account has.
        assertEquals("10", list.totalTrxText.getText().toString());
        SavingsViewHolder newest = (SavingsViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("TRX102000202-12", newest.nomorThcText.getText().toString());
        assertEquals("Uang Masuk", newest.jenisText.getText().toString());
        // Amounts are grouped with dots as thousands separators, as 450.000 and 2.000.000.
        assertEquals("450.000", newest.jumlahText.getText().toString());
        assertEquals("2.000.000", newest.saldoText.getText().toString());
        // A deposit shows only the incoming arrow.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(newest.logoMasuk.getVisibility(), newest.logoKeluar.getVisibility()));
        list.loadMoreButton.performClick();
        waitFor(() -> list.recyclerView.getChildCount() == 12);
        assertEquals(12, list.recyclerView.getChildCount());
        // Rows run newest first: position 0 is mutation 12, so once all 12 are loaded, position 9
        // is 12 - 9 = mutation 03.
        SavingsViewHolder withdrawal = (SavingsViewHolder) list.recyclerView.findViewHolderForAdapterPosition(9);
        assertEquals("TRX102000202-03", withdrawal.nomorThcText.getText().toString());
        assertEquals("Uang Keluar", withdrawal.jenisText.getText().toString());
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(withdrawal.logoMasuk.getVisibility(), withdrawal.logoKeluar.getVisibility()));
        // the deposit's row, scrolled out and reused for the withdrawal, shows the withdrawal's arrow only
        list.adapter.onBindViewHolder(newest, 9);
        assertEquals(List.of(View.GONE, View.VISIBLE), List.of(newest.logoMasuk.getVisibility(), newest.logoKeluar.getVisibility()));

        // loan: 4 instalments paid; "Muat lagi" asks again for a longer page, without doubled rows
        hasilscanpinjaman pinjaman = open(hasilscanpinjaman.class, card(hasilscanpinjaman.class, SITI));
        page = shadowOf(pinjaman.webView).getLastLoadedUrl();
        daftar_pinjaman loans = open(daftar_pinjaman.class, follow(pinjaman, pinjaman.webView, link(links(page), "cekmutasipinjaman.php")));
        waitFor(() -> loans.recyclerView.getChildCount() == 4);
        LoanViewHolder last = (LoanViewHolder) loans.recyclerView.findViewHolderForAdapterPosition(3);
        // Position 3 is the fourth row, instalment 4, with money shown as Rp. followed by
        // dot-grouped digits.
        assertEquals("Cicilan Ke : 4", last.jenisText.getText().toString());
        assertEquals("Rp.230.000", last.jumlahText.getText().toString());
        assertEquals("Rp.4.200.000", last.saldoText.getText().toString());
        loans.loadMoreButton.performClick();
        // Load more here asks again for a longer page instead of appending, so the test waits for
        // the progress bar to go and then still expects 4 rows, none doubled.
        waitFor(() -> loans.findViewById(R.id.loadingProgressBar).getVisibility() != android.view.View.VISIBLE);
        assertEquals(4, loans.recyclerView.getChildCount());
    }
}
