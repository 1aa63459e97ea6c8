/*
 * Drives one WebView-based screen for several hosting activities: a single instance is created per
 * screen with a host object and an integer screenId, and every callback switches on that id.
 * onPageStarted puts up a fresh progress dialog tied to the host, and onPageFinished takes it
 * down, so the two callbacks share the pdLoading field. shouldOverrideUrlLoading inspects each
 * navigated URL by substring and either launches a native activity, opens an external ACTION_VIEW
 * intent, or reloads the URL inside the same WebView. The screenId passed at construction must
 * match the real type of host, because every branch casts host to a specific class.
 */
package app.liveness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.co.ixvonex.mdgo.LogHariIniActivity;
import id.co.ixvonex.mdgo.LogPenarikanActivity;
import id.co.ixvonex.mdgo.PenarikanActivity;
import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.berita_activity;
import id.co.ixvonex.mdgo.cabang_activity;
import id.co.ixvonex.mdgo.daftar_pinjaman;
import id.co.ixvonex.mdgo.daftar_simpanan;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;
import id.co.ixvonex.mdgo.hasilscantamu;
import id.co.ixvonex.mdgo.hasilscantamupinjaman;
import id.co.ixvonex.mdgo.hasilscantamuprofil;
import id.co.ixvonex.mdgo.hasilscantamusimpanan;
import id.co.ixvonex.mdgo.lapor;
import id.co.ixvonex.mdgo.produkpinjaman_activity;
import id.co.ixvonex.mdgo.produksimpanan_activity;
import id.co.ixvonex.mdgo.simulasi_activity;
import id.co.ixvonex.mdgo.tamu_scan;
import id.co.ixvonex.mdgo.web_activity;

import java.net.URLEncoder;

import app.data.model.ActivityLauncher;
import app.services.CallbackHandler;
import app.callbacks.MultiTaskHandler;
import hosts.SimpananHost;
import com.google.android.material.snackbar.Snackbar;

/**
 * Final WebViewClient whose behaviour is fixed at construction; ids 0 through 9 have their own
 * branches, and any other id falls to the default branch, which treats host as a web_activity.
 */
public final class ActivityWebClient extends WebViewClient {
    /**
     * Selects which branch every callback takes and therefore which class host is cast to; for
     * example 3 means host is a hasilscantamu, while 4, 5 and 6 mean host wraps the activity in a
     * CallbackHandler, MultiTaskHandler or SimpananHost respectively.
     */
    public final int screenId;
    /**
     * Held as Object so one client type can serve unrelated screens; a host whose class does not
     * match the cast chosen by screenId makes the first callback throw ClassCastException.
     */
    public final Object host;
    /**
     * The dialog currently shown for the page in flight; it is null until the first onPageStarted
     * and is replaced, not reused, on each later page start.
     */
    public ProgressDialog pdLoading = null;

    /**
     * Stores the pair without checking it, so a mismatched host and screenId only surfaces when
     * the WebView first calls back.
     */
    public ActivityWebClient(Object host, int screenId) {
        this.screenId = screenId;
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Every branch, the default included, does the same thing: lets the superclass run, then
        // hides the dialog if one exists and is still on screen, so the result does not depend on
        // screenId.
        switch (screenId) {
            case 1 -> {
                super.onPageFinished(view, url);
                // Guards both the case where no page has started yet and the case where the dialog
                // was already dismissed, for instance when a redirect finishes twice.
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 2 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 3 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 4 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 0 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 5 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 6 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 7 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 8 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            case 9 -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
            default -> {
                super.onPageFinished(view, url);
                if (this.pdLoading != null) {
                    if (this.pdLoading.isShowing()) {
                        this.pdLoading.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Returns true whenever the app has handled the URL itself, either by launching an intent or
     * by calling loadUrl on the same view, and false only in the default branch for non-APK links,
     * where the WebView then loads the URL on its own.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (screenId) {
            // News screen: every link is reloaded inside the same view, which keeps navigation
            // in-app and restarts onPageStarted with a new dialog.
            case 0 -> {
                view.loadUrl(url);
                return true;
            }
            case 3 -> {
                Intent um2;
                // Substring checks run top to bottom and the first match wins;
                // riwayatpenarikan.php must be tested before penarikan.php because any URL
                // containing the longer name also contains the shorter one.
                if (url.contains("backtologin.php")) {
                    ((hasilscantamu) host).finish();
                } else if (url.contains("riwayatpenarikan.php")) {
                    // Each native screen receives the scanData of the host under the key HasilScan
                    // so it can continue with the same scanned value.
                    um2 = new Intent(((hasilscantamu) host), LogPenarikanActivity.class);
                    um2.putExtra("HasilScan", ((hasilscantamu) host).scanData);
                    // Only the penarikan screens get the from_tamu flag; the simpanan, pinjaman
                    // and profil screens get HasilScan alone.
                    um2.putExtra("from_tamu", true);
                    ((hasilscantamu) host).startActivity(um2);
                } else if (url.contains("penarikan.php")) {
                    um2 = new Intent(((hasilscantamu) host), PenarikanActivity.class);
                    um2.putExtra("HasilScan", ((hasilscantamu) host).scanData);
                    um2.putExtra("from_tamu", true);
                    ((hasilscantamu) host).startActivity(um2);
                } else if (url.contains("simpanan.php")) {
                    um2 = new Intent(((hasilscantamu) host), hasilscantamusimpanan.class);
                    um2.putExtra("HasilScan", ((hasilscantamu) host).scanData);
                    ((hasilscantamu) host).startActivity(um2);
                } else if (url.contains("pinjaman.php")) {
                    um2 = new Intent(((hasilscantamu) host), hasilscantamupinjaman.class);
                    um2.putExtra("HasilScan", ((hasilscantamu) host).scanData);
                    ((hasilscantamu) host).startActivity(um2);
                } else if (url.contains("profil.php")) {
                    um2 = new Intent(((hasilscantamu) host), hasilscantamuprofil.class);
                    um2.putExtra("HasilScan", ((hasilscantamu) host).scanData);
                    ((hasilscantamu) host).startActivity(um2);
                } else if (url.contains("wa.me")) {
                    // wa.me links leave the WebView and go to whatever app handles the URL through
                    // a plain ACTION_VIEW intent.
                    um2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((hasilscantamu) host).startActivity(um2);
                } else {
                    // Anything unmatched stays in the WebView.
                    view.loadUrl(url);
                }
                return true;
            }
            case 4 -> {
                // Here the activity is reached through the owner field of the CallbackHandler
                // host, and the report screen is started through ActivityLauncher with jenis set
                // to pinjaman and the activity's clientId as agt.
                if (url.contains("lapor.php")) {
                    Intent lap = new Intent((((hasilscantamupinjaman) ((CallbackHandler) host).owner)), lapor.class);
                    lap.putExtra("jenis", "pinjaman");
                    lap.putExtra("agt", ((hasilscantamupinjaman) ((CallbackHandler) host).owner).clientId);
                    ActivityLauncher.launch(((hasilscantamupinjaman) ((CallbackHandler) host).owner), ((hasilscantamupinjaman) ((CallbackHandler) host).owner), lap);
                } else if (url.contains("cekmutasipinjaman.php")) {
                    // Reads the account details from the query string; for example a URL ending
                    // cekmutasipinjaman.php?kode=A1&nama=B gives kode A1 and nama B, while the
                    // absent pn, loam, cabang and period parameters come back null and are passed
                    // on as null extras.
                    Uri uri = Uri.parse(url);
                    String kode = uri.getQueryParameter("kode");
                    String nama = uri.getQueryParameter("nama");
                    String pnama = uri.getQueryParameter("pn");
                    // The loam parameter is forwarded under the extra name loanamount, so the
                    // receiving screen and the page must agree on these two different names.
                    String agtAcno = uri.getQueryParameter("loam");
                    String cabangpos = uri.getQueryParameter("cabang");
                    String setorperiod = uri.getQueryParameter("period");

                    // Without a kode the link is not treated as a native request and falls through
                    // to loading the URL in the WebView below.
                    if (kode != null) {
                        ConnectivityManager conmgr = (ConnectivityManager) ((hasilscantamupinjaman) ((CallbackHandler) host).owner).getSystemService(Context.CONNECTIVITY_SERVICE);
                        // A null active network is taken as offline; in that case no activity is
                        // started and a short Snackbar is shown on the host's contentView instead.
                        NetworkInfo netInfo = conmgr.getActiveNetworkInfo();
                        if (netInfo != null) {
                            Intent daftarAct = new Intent((hasilscantamupinjaman) ((CallbackHandler) host).owner, daftar_pinjaman.class);
                            daftarAct.putExtra("loanno", kode);
                            daftarAct.putExtra("clientname", nama);
                            daftarAct.putExtra("productname", pnama);
                            daftarAct.putExtra("loanamount", agtAcno);
                            daftarAct.putExtra("period", setorperiod);
                            daftarAct.putExtra("cabang", cabangpos);
                            ((hasilscantamupinjaman) ((CallbackHandler) host).owner).startActivity(daftarAct);
                        } else {
                            Snackbar.make(((hasilscantamupinjaman) ((CallbackHandler) host).owner).contentView, "Device tidak terkoneksi ke internet", Snackbar.LENGTH_SHORT).show();
                        }
                        // Returns here so that a handled kode link is never also loaded in the
                        // WebView, whether the screen opened or the offline message was shown.
                        return true;
                    }
                    view.loadUrl(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 5 -> {
                if (url.contains("lapor.php")) {
                    // Same report flow as screen 4 but reached through the target field of a
                    // MultiTaskHandler host, with jenis set to info data diri.
                    Intent lap = new Intent((((hasilscantamuprofil) ((MultiTaskHandler) host).target)), lapor.class);
                    lap.putExtra("jenis", "info data diri");
                    lap.putExtra("agt", ((hasilscantamuprofil) ((MultiTaskHandler) host).target).clientId);
                    ActivityLauncher.launch(((hasilscantamuprofil) ((MultiTaskHandler) host).target), ((hasilscantamuprofil) ((MultiTaskHandler) host).target), lap);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 6 -> {
                if (url.contains("lapor.php")) {
                    // Screen 6 reaches its activity through the activity field of a SimpananHost
                    // and sends simpanan as jenis.
                    Intent lap = new Intent((((hasilscantamusimpanan) ((SimpananHost) host).activity)), lapor.class);
                    lap.putExtra("jenis", "simpanan");
                    lap.putExtra("agt", ((hasilscantamusimpanan) ((SimpananHost) host).activity).clientId);
                    ActivityLauncher.launch(((hasilscantamusimpanan) ((SimpananHost) host).activity), ((hasilscantamusimpanan) ((SimpananHost) host).activity), lap);
                } else if (url.contains("cekmutasi.php")) {

                    // Same pattern as the pinjaman mutation link, but the account number goes out
                    // under acountno and the balance parameter under balance, with no period
                    // extra.
                    Uri uri = Uri.parse(url);
                    String kode = uri.getQueryParameter("kode");
                    String nama = uri.getQueryParameter("nama");
                    String pnama = uri.getQueryParameter("pn");
                    String cabangpos = uri.getQueryParameter("cabang");
                    String agtAcno = uri.getQueryParameter("balance");
                    // A missing kode again sends the URL back to the WebView rather than opening
                    // the list screen.
                    if (kode != null) {
                        ConnectivityManager conmgr = (ConnectivityManager) ((hasilscantamusimpanan) ((SimpananHost) host).activity).getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo = conmgr.getActiveNetworkInfo();
                        if (netInfo != null) {
                            Intent daftarAct = new Intent((hasilscantamusimpanan) ((SimpananHost) host).activity, daftar_simpanan.class);
                            daftarAct.putExtra("acountno", kode);
                            daftarAct.putExtra("clientname", nama);
                            daftarAct.putExtra("productname", pnama);
                            daftarAct.putExtra("balance", agtAcno);
                            daftarAct.putExtra("cabang", cabangpos);
                            ((hasilscantamusimpanan) ((SimpananHost) host).activity).startActivity(daftarAct);

                        } else {
                            Snackbar.make(((hasilscantamusimpanan) ((SimpananHost) host).activity).contentView, "Device tidak terkoneksi ke internet", Snackbar.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                    view.loadUrl(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 1 -> {
                // Any URL containing google.com/maps is handed to an external viewer, so map links
                // never render inside the embedded page.
                if (url.contains("google.com/maps")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((cabang_activity) host).startActivity(browserIntent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 2 -> {
                Intent um;
                // As with screen 3, the first matching substring decides; scantamu.php starts the
                // scan screen without extras, and riwayatpenarikan.php sits ahead of penarikan.php
                // so the history link is not caught by the shorter name.
                if (url.contains("scantamu.php")) {
                    um = new Intent(((hasilscanlogin) host), tamu_scan.class);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("riwayatpenarikan.php")) {
                    // On this screen the value forwarded as HasilScan is the host's kodec rather
                    // than scanData.
                    um = new Intent(((hasilscanlogin) host), LogPenarikanActivity.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("logharini.php")) {
                    um = new Intent(((hasilscanlogin) host), LogHariIniActivity.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("penarikan.php")) {
                    um = new Intent(((hasilscanlogin) host), PenarikanActivity.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("simpanan.php")) {
                    um = new Intent(((hasilscanlogin) host), hasilscansimpanan.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("pinjaman.php")) {
                    um = new Intent(((hasilscanlogin) host), hasilscanpinjaman.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("profil.php")) {
                    um = new Intent(((hasilscanlogin) host), hasilscaninfo.class);
                    um.putExtra("HasilScan", ((hasilscanlogin) host).kodec);
                    ((hasilscanlogin) host).startActivity(um);
                } else if (url.contains("wa.me")) {
                    // wa.me links go to an external handler exactly as on screen 3.
                    um = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((hasilscanlogin) host).startActivity(um);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 7 -> {
                // An sms.php link is not loaded at all; it is turned into a prefilled WhatsApp
                // chat built from values the app saved earlier.
                if (url.contains("sms.php")) {

                    // Reads the preference file named id.co.ixvonex.mdgo in private mode; each
                    // missing key is read with an empty default, so the message is still built
                    // when a value was never saved.
                    android.content.SharedPreferences sp = ((produkpinjaman_activity) host).getSharedPreferences("id.co.ixvonex.mdgo", ((produkpinjaman_activity) host).MODE_PRIVATE);
                    String clientname = sp.getString("clientname", "");
                    String cabangname = sp.getString("nama_cabang", "");
                    String clientid = sp.getString("clientid", "");

                    // The three stored values are concatenated into one greeting; with clientname
                    // A, cabangname B and clientid 7 the text reads Halo MITRA, saya Ibu A dari
                    // cabang B dengan ID : 7.
                    String suggestionMessage = "Halo MITRA, saya Ibu " + clientname + " dari cabang " + cabangname + " dengan ID : " + clientid;

                    try {
                        // Form-encodes the greeting so it can sit in the text query parameter;
                        // spaces become plus signs and the comma becomes %2C, so Halo MITRA,
                        // becomes Halo+MITRA%2C.
                        String encodedQuery = URLEncoder.encode(suggestionMessage, "UTF-8");
                        // Any exception while encoding or starting this intent is caught, and the
                        // fallback opens a plain chat link without the prefilled text.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=620000000000&text=" + encodedQuery));
                        ((produkpinjaman_activity) host).startActivity(intent);
                    } catch (Exception e) {
                        ((produkpinjaman_activity) host).startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/620000000000"))
                        );
                    }

                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 8 -> {
                if (url.contains("sms.php")) {


                    android.content.SharedPreferences sp = ((produksimpanan_activity) host).getSharedPreferences("id.co.ixvonex.mdgo", ((produksimpanan_activity) host).MODE_PRIVATE);
                    String clientname = sp.getString("clientname", "");
                    String cabangname = sp.getString("nama_cabang", "");
                    String clientid = sp.getString("clientid", "");


                    String suggestionMessage = "Halo MITRA, saya Ibu " + clientname + " dari cabang " + cabangname + " dengan ID : " + clientid;


                    try {
                        // Same message and fallback as screen 7; the only difference is that the
                        // URI is set on the intent with setData instead of passed to the
                        // constructor.
                        String encodedQuery = URLEncoder.encode(suggestionMessage, "UTF-8");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=620000000000&text=" + encodedQuery));
                        ((produksimpanan_activity) host).startActivity(intent);
                    } catch (Exception e) {
                        ((produksimpanan_activity) host).startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/620000000000"))
                        );
                    }


                } else {
                    view.loadUrl(url);
                }
                return true;
            }
            case 9 -> {
                // Screen 9 keeps every link inside the same view, like screen 0.
                view.loadUrl(url);
                return true;
            }
            // Any screenId outside 0 through 9 lands here and host must be a web_activity.
            default -> {
                // APK links are handed to the activity; everything else loads normally
                boolean isApk = url.endsWith(".apk")
                        || url.contains(".apk?") || url.contains(".apk&");
                if (isApk) {
                    ((web_activity) host).handleApkUrl(url);
                    return true;
                }
                // Returning false lets the WebView itself load ordinary links, so no extra
                // onPageStarted is triggered by a loadUrl call from here.
                return false;
            }
        }
    }

    /**
     * Runs before onPageFinished for the same load; the dialog it creates is the one
     * onPageFinished later dismisses.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Dismisses any dialog left from an earlier load before the field is overwritten, so at
        // most one dialog created here stays on screen at a time.
        if (pdLoading != null) pdLoading.dismiss();
        // Every branch builds the same dialog with the same icon, title and message; the branches
        // differ only in which object is cast and used as the dialog's context.
        switch (screenId) {
            case 1 -> {
                pdLoading = new ProgressDialog((cabang_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 2 -> {
                pdLoading = new ProgressDialog((hasilscanlogin) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 3 -> {
                pdLoading = new ProgressDialog((hasilscantamu) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 4 -> {
                // For screens 4, 5 and 6 the context is the activity held inside the wrapper host,
                // not the wrapper itself, which matches how shouldOverrideUrlLoading reaches those
                // activities.
                pdLoading = new ProgressDialog((hasilscantamupinjaman) ((CallbackHandler) host).owner);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 5 -> {
                pdLoading = new ProgressDialog((hasilscantamuprofil) ((MultiTaskHandler) host).target);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 6 -> {
                pdLoading = new ProgressDialog((hasilscantamusimpanan) ((SimpananHost) host).activity);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 7 -> {
                pdLoading = new ProgressDialog((produkpinjaman_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 8 -> {
                pdLoading = new ProgressDialog((produksimpanan_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 0 -> {
                pdLoading = new ProgressDialog((berita_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            case 9 -> {
                pdLoading = new ProgressDialog((simulasi_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
            default -> {
                // The default branch pairs with the default branch of shouldOverrideUrlLoading, so
                // an unknown screenId needs a web_activity host here too.
                pdLoading = new ProgressDialog((web_activity) host);
                pdLoading.setIcon(R.drawable.log);
                pdLoading.setTitle("Please Wait...");
                pdLoading.setMessage("MDGO System is Loading");
                pdLoading.show();
                super.onPageStarted(view, url, favicon);
            }
        }
    }
}
