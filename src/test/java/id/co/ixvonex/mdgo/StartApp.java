package id.co.ixvonex.mdgo;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: `mvn -B -q test -Dtest=StartApp -Dmdgo.server=http://127.0.0.1:8585` against a running
 * `java stubs/server/MdgoServer.java 8585` (without mdgo.server it starts the server itself). MainActivity is
 * launched and what its screen shows is printed. Not a *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>");

    /** The page the server serves at url: its links, text to address (as a WebView would show them). */
    public static Map<String, String> links(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String html;
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> links = new LinkedHashMap<>();
        for (Matcher m = LINK.matcher(html); m.find(); ) links.put(unescape(m.group(2)), unescape(m.group(1)));
        return links;
    }

    static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty("mdgo.server") == null) AppServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.waitFor(() -> !activity.versi.isEmpty());
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        System.out.println("MDGO on " + System.getProperty("mdgo.server"));
        System.out.println("Title: " + activity.getTitle());
        System.out.println("WebView: " + url);
        for (String text : links(url).keySet()) System.out.println("  [" + text + "]");
        System.out.println("Update card: " + (activity.updateCard.getVisibility() == View.VISIBLE
                ? "shown (server version " + activity.versi + ")" : "hidden"));
    }
}
