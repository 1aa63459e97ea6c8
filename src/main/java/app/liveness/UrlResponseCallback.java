/*
 * Volley success listener that reads a url field from the reply and, depending on the flag, either
 * passes it with the two stored parameters to verifyFaceOnce or hands it to launchQrActivity. Any
 * parse failure, or an exception from either call, falls back to launchQrActivity with an empty
 * string.
 */
package app.liveness;

import com.android.volley.Response;
import id.co.ixvonex.mdgo.ServerAddress;

import id.co.ixvonex.mdgo.LivenessCheckActivity;


import org.json.JSONObject;

public final class UrlResponseCallback implements Response.Listener<String> {
    public final boolean flag;
    public final LivenessCheckActivity activity;
    public final String firstParam;
    public final String secondParam;

    public UrlResponseCallback(LivenessCheckActivity activity,
                               boolean flag,
                               String firstParam,
                               String secondParam) {
        this.activity = activity;
        this.flag = flag;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    @Override
    public final void onResponse(String response) {
        String url;
        String firstParam = this.firstParam;
        String secondParam = this.secondParam;
        LivenessCheckActivity livenessCheckActivity = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            // A relative path such as /img/a.jpg is appended to the fixed server base. A missing
            // or empty field stays empty and is passed on as it is.
            url = json.optString("url", "");
            if (!url.isEmpty()) {
                url = ServerAddress.of("http://203.0.113.1:8585").concat(url);
            }
        } catch (Exception e) {
            livenessCheckActivity.launchQrActivity("");
            return;
        }
        try {
            if (this.flag) {
                livenessCheckActivity.verifyFaceOnce(firstParam, secondParam, url);
            } else {
                livenessCheckActivity.launchQrActivity(url);
            }
        } catch (Exception e2) {
            livenessCheckActivity.launchQrActivity("");
        }
    }
}
