package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** R8 moved the app's WebView setup (q) and ZXing's Data Matrix character tests (f, i, j, k) here. */
public final class c0_2 {
    /** Sets a screen's WebView up for the server pages: JavaScript, DOM storage, page fit, no zoom. */
    public static void q(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /** isDigit */
    public static boolean f(char c) {
        return c >= '0' && c <= '9';
    }

    /** isNativeC40 */
    public static boolean i(char c) {
        return c == ' ' || f(c) || (c >= 'A' && c <= 'Z');
    }

    /** isNativeText */
    public static boolean j(char c) {
        return c == ' ' || f(c) || (c >= 'a' && c <= 'z');
    }

    /** isNativeX12 */
    public static boolean k(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || f(c) || (c >= 'A' && c <= 'Z');
    }
}
