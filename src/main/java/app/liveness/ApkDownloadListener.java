/*
 * Receives WebView download requests and hands to web_activity.downloadApk only those whose URL
 * contains ".apk"; all other downloads are ignored.
 */
package app.liveness;

import android.webkit.DownloadListener;

import id.co.ixvonex.mdgo.web_activity;

public final class ApkDownloadListener implements DownloadListener {

    public final web_activity activity;

    public ApkDownloadListener(web_activity web_activity) {
        this.activity = web_activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        web_activity web_activity = this.activity;
        // This is a plain substring test, so ".apk" anywhere in the URL, including a query string,
        // also matches.
        if (url.contains(".apk")) {
            web_activity.downloadApk(url);
        }
    }
}
