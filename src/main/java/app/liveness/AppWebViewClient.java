/*
 * Routes navigation, page-load progress and load errors for the web views of five different
 * screens through one WebViewClient. Each constructor pins a numeric kind (0 to 4) to the screen
 * type it accepts. Every callback switches on that kind to a per-screen helper that casts the
 * stored activity back to that same type, so kind and activity must agree. onPageStarted dismisses
 * any earlier progress dialog and shows a new one, and onPageFinished dismisses it, so
 * progressDialog is state shared between the two callbacks. shouldOverrideUrlLoading sends links
 * to other screens, to external apps or back into the view, and onReceivedError swaps in a bundled
 * error page.
 */
package app.liveness;

import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class AppWebViewClient extends WebViewClient {
    // 0: MainActivity, 1: hasilscaninfo, 2: hasilscanpinjaman, 3: hasilscansimpanan, 4: lapor
    public final int kind;
    /**
     * Holds the same object as activity. onReceivedError reads this field and the other helpers
     * read activity, so both must keep pointing at the one host.
     */
    public final AppCompatActivity hostActivity;
    /**
     * Null until the first page starts. Each startLoading helper replaces the reference with a new
     * dialog, and the finish helpers and onPageStarted read it.
     */
    public ProgressDialog progressDialog = null;
    public final AppCompatActivity activity;

    /**
     * Each constructor fixes kind to match its parameter type, because the helpers later cast
     * activity back to that type. Adding a screen means adding a constructor, a kind value and a
     * case in every switch. Otherwise the default branch casts to the lapor screen and throws.
     */
    public AppWebViewClient(id.co.ixvonex.mdgo.MainActivity activity) {
        this.kind = 0;
        this.hostActivity = activity;
        this.activity = activity;
    }

    public AppWebViewClient(id.co.ixvonex.mdgo.hasilscaninfo activity) {
        this.kind = 1;
        this.hostActivity = activity;
        this.activity = activity;
    }

    public AppWebViewClient(id.co.ixvonex.mdgo.hasilscanpinjaman activity) {
        this.kind = 2;
        this.hostActivity = activity;
        this.activity = activity;
    }

    public AppWebViewClient(id.co.ixvonex.mdgo.hasilscansimpanan activity) {
        this.kind = 3;
        this.hostActivity = activity;
        this.activity = activity;
    }

    public AppWebViewClient(id.co.ixvonex.mdgo.lapor activity) {
        this.kind = 4;
        this.hostActivity = activity;
        this.activity = activity;
    }

    /**
     * This body is shared by all five finish helpers. The isShowing check leaves alone a dialog
     * already dismissed by onPageStarted or by the user. A null dialog, from a finish with no
     * prior start, is ignored.
     */
    public final void finishLoadingMain(WebView web, String url) {
        super.onPageFinished(web, url);
        Dialog d = this.progressDialog;
        if (d != null && d.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void finishLoadingInfo(WebView web, String url) {
        super.onPageFinished(web, url);
        Dialog d = this.progressDialog;
        if (d != null && d.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void finishLoadingPinjaman(WebView web, String url) {
        super.onPageFinished(web, url);
        Dialog d = this.progressDialog;
        if (d != null && d.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void finishLoadingSimpanan(WebView web, String url) {
        super.onPageFinished(web, url);
        Dialog d = this.progressDialog;
        if (d != null && d.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void finishLoadingLapor(WebView web, String url) {
        super.onPageFinished(web, url);
        Dialog d = this.progressDialog;
        if (d != null && d.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Each start helper builds a fresh dialog bound to the host and stores it in progressDialog
     * before showing it, so the finish helper can find it. Only then does it forward to the base
     * onPageStarted. The helpers differ only in the host cast and the message text.
     */
    public final void startLoadingMain(WebView web, String url, Bitmap favicon) {
        id.co.ixvonex.mdgo.MainActivity host = (id.co.ixvonex.mdgo.MainActivity) this.activity;
        ProgressDialog pd = new ProgressDialog(host);
        this.progressDialog = pd;
        pd.setIcon(id.co.ixvonex.mdgo.R.drawable.log);
        this.progressDialog.setTitle("Please Wait...");
        this.progressDialog.setMessage("Acme System is Loading");
        this.progressDialog.show();
        super.onPageStarted(web, url, favicon);
    }

    public final void startLoadingInfo(WebView web, String url, Bitmap favicon) {
        id.co.ixvonex.mdgo.hasilscaninfo host = (id.co.ixvonex.mdgo.hasilscaninfo) this.activity;
        ProgressDialog pd = new ProgressDialog(host);
        this.progressDialog = pd;
        pd.setIcon(id.co.ixvonex.mdgo.R.drawable.log);
        this.progressDialog.setTitle("Please Wait...");
        this.progressDialog.setMessage("MDGO System is Loading");
        this.progressDialog.show();
        super.onPageStarted(web, url, favicon);
    }

    public final void startLoadingPinjaman(WebView web, String url, Bitmap favicon) {
        id.co.ixvonex.mdgo.hasilscanpinjaman host = (id.co.ixvonex.mdgo.hasilscanpinjaman) this.activity;
        ProgressDialog pd = new ProgressDialog(host);
        this.progressDialog = pd;
        pd.setIcon(id.co.ixvonex.mdgo.R.drawable.log);
        this.progressDialog.setTitle("Please Wait...");
        this.progressDialog.setMessage("MDGO System is Loading");
        this.progressDialog.show();
        super.onPageStarted(web, url, favicon);
    }

    public final void startLoadingSimpanan(WebView web, String url, Bitmap favicon) {
        id.co.ixvonex.mdgo.hasilscansimpanan host = (id.co.ixvonex.mdgo.hasilscansimpanan) this.activity;
        ProgressDialog pd = new ProgressDialog(host);
        this.progressDialog = pd;
        pd.setIcon(id.co.ixvonex.mdgo.R.drawable.log);
        this.progressDialog.setTitle("Please Wait...");
        this.progressDialog.setMessage("MDGO System is Loading");
        this.progressDialog.show();
        super.onPageStarted(web, url, favicon);
    }

    public final void startLoadingLapor(WebView web, String url, Bitmap favicon) {
        id.co.ixvonex.mdgo.lapor host = (id.co.ixvonex.mdgo.lapor) this.activity;
        ProgressDialog pd = new ProgressDialog(host);
        this.progressDialog = pd;
        pd.setIcon(id.co.ixvonex.mdgo.R.drawable.log);
        this.progressDialog.setTitle("Please Wait...");
        this.progressDialog.setMessage("HRIS System is Loading");
        this.progressDialog.show();
        super.onPageStarted(web, url, favicon);
    }

    /**
     * Decides where a link tapped on the main screen goes by testing URL substrings in a fixed
     * order. The first branch that returns wins. Some branches (the web host and the four session
     * pages) act without returning, so later checks still run. shouldOverrideUrlLoading ignores
     * the result and always answers true for this screen.
     */
    public final boolean handleUrlMain(WebView view, String url) {
        Intent fbIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://web.acme.example"));
        id.co.ixvonex.mdgo.MainActivity host = (id.co.ixvonex.mdgo.MainActivity) this.activity;
        new Intent(host, id.co.ixvonex.mdgo.simpanan_scan.class);
        new Intent(host, id.co.ixvonex.mdgo.pinjaman_scan.class);
        new Intent(host, id.co.ixvonex.mdgo.info_scan.class);
        Log.e("url", url);

        // Links on the app's own hosts open in a separate in-app web screen, with the URL and a
        // fixed title passed as extras, instead of in this view.
        if (url.contains("mdgo.acme.example") || url.contains("mdgo.acme-id.example")) {
            Intent intent = new Intent(host, id.co.ixvonex.mdgo.web_activity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "MDGO");
            host.startActivity(intent);
            return true;
        }
        // Matches a package file at the end of the URL or followed by a query or parameter
        // separator; for example, a URL ending in "/app.apk?v=2" hits the second test.
        // UpdateDownloadListener gets the URL only after the user confirms, and declining does
        // nothing.
        if (url.endsWith(".apk") || url.contains(".apk?") || url.contains(".apk&")) {
            new AlertDialog.Builder(host)
                    .setTitle("Update Tersedia")
                    .setMessage("Download versi terbaru aplikasi MDGO?")
                    .setPositiveButton("Download", new UpdateDownloadListener(this, url))
                    .setNegativeButton("Nanti", null)
                    .show();
            return true;
        }
        // These hosts go to whatever external app handles the link, so the page is never shown
        // inside the web view.
        if (url.contains("facebook.com")) {
            host.startActivity(fbIntent);
            return true;
        }
        if (url.contains("tiktok.com")) {
            host.startActivity(fbIntent);
            return true;
        }
        if (url.contains("instagram.com")) {
            host.startActivity(fbIntent);
            return true;
        }
        if (url.contains("twitter.com")) {
            host.startActivity(fbIntent);
            return true;
        }
        // No return here: the external browser opens, then the checks below still run. Such a URL
        // normally lacks index.php, so the method ends at the final return true without loading it
        // in the view.
        if (url.contains("web.acme.example")) {
            host.startActivity(phoneIntent);
        }

        if (url.contains("simulasi.php")) {
            host.startActivity(new Intent(host, id.co.ixvonex.mdgo.simulasi_activity.class));
            return true;
        }
        if (url.contains("beritaweb.php")) {
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://berita-partner.example")));
            return true;
        }
        if (url.contains("berita.php")) {
            host.startActivity(new Intent(host, id.co.ixvonex.mdgo.berita_activity.class));
            return true;
        }
        if (url.contains("cabang.php")) {
            host.startActivity(new Intent(host, id.co.ixvonex.mdgo.cabang_activity.class));
            return true;
        }
        if (url.contains("karir.php")) {
            host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://rekrut.acme.example")));
            return true;
        }
        // These two checks must stay above the plain simpanan.php and pinjaman.php checks.
        // "produksimpanan.php" contains "simpanan.php", so without this earlier return the product
        // page would also start the savings session check.
        if (url.contains("produksimpanan.php")) {
            host.startActivity(new Intent(host, id.co.ixvonex.mdgo.produksimpanan_activity.class));
            return true;
        }
        if (url.contains("produkpinjaman.php")) {
            host.startActivity(new Intent(host, id.co.ixvonex.mdgo.produkpinjaman_activity.class));
            return true;
        }

        // Each session page stores the requested section in host.statusText and passes it to
        // checkSessionAndScan. None of them returns, so the flow continues to the final index.php
        // test.
        if (url.contains("simpanan.php")) {
            host.statusText = "simpanan";
            id.co.ixvonex.mdgo.MainActivity.checkSessionAndScan(host, host.statusText);
        }
        if (url.contains("pinjaman.php")) {
            host.statusText = "pinjaman";
            id.co.ixvonex.mdgo.MainActivity.checkSessionAndScan(host, host.statusText);
        }
        if (url.contains("profil.php")) {
            host.statusText = "profil";
            id.co.ixvonex.mdgo.MainActivity.checkSessionAndScan(host, host.statusText);
        }
        if (url.contains("login.php")) {
            host.statusText = "login";
            id.co.ixvonex.mdgo.MainActivity.checkSessionAndScan(host, host.statusText);
        }

        // Builds a greeting from the stored member name, branch name and member id, using empty
        // strings for missing keys, and opens it as a prefilled chat message.
        if (url.contains("sms.php")) {
            id.co.ixvonex.mdgo.MainActivity main = (id.co.ixvonex.mdgo.MainActivity) this.activity;
            String nama = main.prefs.getString("clientname", "");
            main.prefs.getString("cab", "");
            String idAgt = main.prefs.getString("clientid", "");
            String namaCabang = main.prefs.getString("nama_cabang", "");
            StringBuilder sb = new StringBuilder();
            sb.append("Halo ACME, saya Ibu ");
            sb.append(nama);
            sb.append(" dari cabang ");
            sb.append(namaCabang);
            sb.append(" dengan ID : ");
            sb.append(idAgt);
            String smsMsg = sb.toString();
            try {
                try {
                    try {
                        // getPackageInfo throws NameNotFoundException when the messaging app is
                        // not installed. That exception drops to the outer handler, which shows
                        // the info dialog instead of opening the link.
                        main.getPackageManager().getPackageInfo("com.whatsapp", 1);
                        Intent waapIntent = new Intent("android.intent.action.VIEW");
                        // The text is URL-encoded so that spaces and the colon survive as a query
                        // parameter.
                        waapIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=620000000000&text=" + URLEncoder.encode(smsMsg, "UTF-8")));
                        main.startActivity(waapIntent);
                    } catch (SecurityException e) {
                        main.showInfoDialog();
                        e.printStackTrace();
                    }
                } catch (UnsupportedEncodingException e2) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run.
                    throw new RuntimeException(e2);
                }
            } catch (PackageManager.NameNotFoundException e3) {
                main.showInfoDialog();
                e3.printStackTrace();
            }

        }

        // Only URLs containing index.php load inside the view. Every other URL that gets here is
        // consumed with true, after video and chat links are opened externally. For example,
        // profil.php has already started the session check above and then stops here without
        // navigating.
        if (!url.contains("index.php")) {
            if (url.contains("facebook.com") || url.contains("instagram.com") || url.contains("tiktok.com")) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            if (url.contains("youtube.com")) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            if (url.contains("wa.me")) {
                host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            return true;
        }
        // The explicit load is needed because returning true tells WebView not to navigate on its
        // own.
        view.loadUrl(url);
        return true;
    }

    /**
     * On the info screen, a report link opens the report form tagged with the report type and the
     * host's member id. Any other URL returns false, so the WebView loads it itself.
     */
    public final boolean handleLaporInfo(WebView view, String url) {
        if (url.contains("lapor.php")) {
            id.co.ixvonex.mdgo.hasilscaninfo host = (id.co.ixvonex.mdgo.hasilscaninfo) this.activity;
            Intent lapor = new Intent(host, id.co.ixvonex.mdgo.lapor.class);
            lapor.putExtra("jenis", "info data diri");
            lapor.putExtra("agt", host.clientId);
            app.data.model.ActivityLauncher.launch(host, host, lapor);
            return true;
        }
        return false;
    }

    /**
     * Handles report links the same way as the info screen but tags them as a loan report. It also
     * turns a mutation-history link into the native loan-history screen.
     */
    public final boolean handleLaporPinjaman(WebView view, String url) {
        if (url.contains("lapor.php")) {
            id.co.ixvonex.mdgo.hasilscanpinjaman host = (id.co.ixvonex.mdgo.hasilscanpinjaman) this.activity;
            Intent lapor = new Intent(host, id.co.ixvonex.mdgo.lapor.class);
            lapor.putExtra("jenis", "pinjaman");
            lapor.putExtra("agt", host.clientId);
            app.data.model.ActivityLauncher.launch(host, host, lapor);
            return true;
        }
        if (url.contains("cekmutasipinjaman.php")) {
            Uri uri = Uri.parse(url);
            // Query values become intent extras unchanged, and an absent parameter is passed on as
            // null. A missing kode, though, makes the method return false and lets the WebView
            // load the link.
            String loanNo = uri.getQueryParameter("kode");
            String clientName = uri.getQueryParameter("nama");
            String productName = uri.getQueryParameter("pn");
            String loanAmount = uri.getQueryParameter("loam");
            String cabang = uri.getQueryParameter("cabang");
            String period = uri.getQueryParameter("period");
            if (loanNo != null) {
                id.co.ixvonex.mdgo.hasilscanpinjaman host = (id.co.ixvonex.mdgo.hasilscanpinjaman) this.activity;
                // Any non-null active network counts as connected. Otherwise a short snackbar
                // appears and the link is still consumed with true, so the page does not change.
                ConnectivityManager cm = (ConnectivityManager) host.getSystemService("connectivity");
                boolean isConnected = cm.getActiveNetworkInfo() != null;
                if (isConnected) {
                    Intent i = new Intent(host, id.co.ixvonex.mdgo.daftar_pinjaman.class);
                    i.putExtra("loanno", loanNo);
                    i.putExtra("clientname", clientName);
                    i.putExtra("productname", productName);
                    i.putExtra("loanamount", loanAmount);
                    i.putExtra("period", period);
                    i.putExtra("cabang", cabang);
                    host.startActivity(i);
                } else {
                    Snackbar.make(host.contentView, "Device tidak terkoneksi ke internet", Snackbar.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Savings counterpart of handleLaporPinjaman. Report links open the form tagged as savings,
     * and a mutation link with kode opens the native savings history, passing balance instead of
     * loan amount and period.
     */
    public final boolean handleLaporSimpanan(WebView view, String url) {
        if (url.contains("lapor.php")) {
            id.co.ixvonex.mdgo.hasilscansimpanan host = (id.co.ixvonex.mdgo.hasilscansimpanan) this.activity;
            Intent lapor = new Intent(host, id.co.ixvonex.mdgo.lapor.class);
            lapor.putExtra("jenis", "simpanan");
            lapor.putExtra("agt", host.clientId);
            app.data.model.ActivityLauncher.launch(host, host, lapor);
            return true;
        }
        if (url.contains("cekmutasi.php")) {
            Uri uri = Uri.parse(url);
            String loanNo = uri.getQueryParameter("kode");
            String clientName = uri.getQueryParameter("nama");
            String productName = uri.getQueryParameter("pn");
            String balance = uri.getQueryParameter("balance");
            String cabang = uri.getQueryParameter("cabang");
            if (loanNo != null) {
                id.co.ixvonex.mdgo.hasilscansimpanan host = (id.co.ixvonex.mdgo.hasilscansimpanan) this.activity;
                ConnectivityManager cm = (ConnectivityManager) host.getSystemService("connectivity");
                boolean isConnected = cm.getActiveNetworkInfo() != null;
                if (isConnected) {
                    Intent i = new Intent(host, id.co.ixvonex.mdgo.daftar_simpanan.class);
                    i.putExtra("acountno", loanNo);
                    i.putExtra("clientname", clientName);
                    i.putExtra("productname", productName);
                    i.putExtra("balance", balance);
                    i.putExtra("cabang", cabang);
                    host.startActivity(i);
                } else {
                    Snackbar.make(host.contentView, "Device tidak terkoneksi ke internet", Snackbar.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On the report form, only a save-confirmation URL does anything: it returns to the main
     * screen. Every URL is consumed with true, so this view never navigates by itself.
     */
    public final boolean handleSaveLapor(WebView view, String url) {
        Intent mainIntent = new Intent((id.co.ixvonex.mdgo.lapor) this.activity, id.co.ixvonex.mdgo.MainActivity.class);
        if (url.contains("savelapor.php")) {
            ((id.co.ixvonex.mdgo.lapor) this.activity).startActivity(mainIntent);
        }
        return true;
    }

    /**
     * Kind 4, and any value outside 0 to 3, falls to the report-form helper.
     */
    @Override
    public final void onPageFinished(WebView web, String url) {
        switch (this.kind) {
            case 0: {
                finishLoadingMain(web, url);
                break;
            }
            case 1: {
                finishLoadingInfo(web, url);
                break;
            }
            case 2: {
                finishLoadingPinjaman(web, url);
                break;
            }
            case 3: {
                finishLoadingSimpanan(web, url);
                break;
            }
            default: {
                finishLoadingLapor(web, url);
                break;
            }
        }
    }


    @Override
    public final void onPageStarted(WebView web, String url, Bitmap favicon) {
        // Dismissing first keeps only one dialog on screen when a redirect or a quick second
        // navigation starts before the previous page finished.
        if (this.progressDialog != null) this.progressDialog.dismiss();
        switch (this.kind) {
            case 0: {
                startLoadingMain(web, url, favicon);
                break;
            }
            case 1: {
                startLoadingInfo(web, url, favicon);
                break;
            }
            case 2: {
                startLoadingPinjaman(web, url, favicon);
                break;
            }
            case 3: {
                startLoadingSimpanan(web, url, favicon);
                break;
            }
            default: {
                startLoadingLapor(web, url, favicon);
                break;
            }
        }
    }


    /**
     * Replaces the failed page with a bundled error page in the host's own webView field rather
     * than the view argument. That load starts and finishes like any page, so the progress dialog
     * cycles once more.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            case 0: {
                id.co.ixvonex.mdgo.MainActivity host = (id.co.ixvonex.mdgo.MainActivity) this.hostActivity;
                host.webView.loadUrl("file:///android_asset/er.html");
                break;
            }
            case 1: {
                id.co.ixvonex.mdgo.hasilscaninfo host = (id.co.ixvonex.mdgo.hasilscaninfo) this.hostActivity;
                host.webView.loadUrl("file:///android_asset/er.html");
                break;
            }
            case 2: {
                id.co.ixvonex.mdgo.hasilscanpinjaman host = (id.co.ixvonex.mdgo.hasilscanpinjaman) this.hostActivity;
                host.webView.loadUrl("file:///android_asset/er.html");
                break;
            }
            case 3: {
                id.co.ixvonex.mdgo.hasilscansimpanan host = (id.co.ixvonex.mdgo.hasilscansimpanan) this.hostActivity;
                host.webView.loadUrl("file:///android_asset/er.html");
                break;
            }
            default: {
                id.co.ixvonex.mdgo.lapor host = (id.co.ixvonex.mdgo.lapor) this.hostActivity;
                host.webView.loadUrl("file:///android_asset/er.html");
                break;
            }
        }
    }

    /**
     * For kinds 1 to 3 the helper's result decides, and false lets the WebView follow the link.
     * The main and form screens always return true, so their views change only when a helper calls
     * loadUrl.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                handleUrlMain(view, url);
                return true;
            }
            case 1: {
                return handleLaporInfo(view, url);
            }
            case 2: {
                return handleLaporPinjaman(view, url);
            }
            case 3: {
                return handleLaporSimpanan(view, url);
            }
            default: {
                handleSaveLapor(view, url);
                return true;
            }
        }
    }
}
