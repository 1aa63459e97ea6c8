/*
 * Sends a GET to the login-status endpoint with the client id and branch URI-encoded as query
 * values, and turns the answer into one LoginCallback call: onStatus with the JSON fields,
 * onNotFound on HTTP 404, onError for anything else. Volley delivers both the success and the
 * error handler on the main thread by default, so callbacks may touch views.
 */
package network;

import com.android.volley.Request;
import id.co.ixvonex.mdgo.ServerAddress;

import android.content.Context;
import android.net.Uri;

import app.login.LoginCallback;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/** Asks the server whether a member card is logged in, and on which phone. */
public final class LoginStatusChecker {
    public static void check(Context context, String cabang, String clientId, LoginCallback callback) {
        String url = ServerAddress.of("http://203.0.113.10:8585/api/loginstatus?clientid=") + Uri.encode(clientId) + "&cabang=" + Uri.encode(cabang);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                // Missing fields arrive as empty strings rather than null, so callers can compare
                // them directly.
                callback.onStatus(json.optString("status", ""), json.optString("android_id", ""),
                        json.optString("info", ""), json.optString("nama_cabang", ""));
            } catch (Exception e) {
                callback.onError();
            }
        }, error -> {
            if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
                callback.onNotFound(new String(error.networkResponse.data));
            } else {
                callback.onError();
            }
        });
        RequestManager.getQueue(context).add(request);
    }
}
