package id.co.ixvonex.mdgo;

/**
 * Shows, in a WebView, the branch list page of the server; map links open outside.
 */
public class cabang_activity extends berita_activity {
    public cabang_activity() {
        title = "Lokasi Cabang";
        page = "cabang";
        kind = 1;
    }
}
