package network;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import id.co.ixvonex.mdgo.ServerAddress;

import android.content.Context;

import app.liveness.LoggingCallback;
import app.login.LoginCallback;

import java.util.HashMap;
import java.util.Map;

/** The app's calls to its server that have no screen of their own. */
public final class ApiService {
    /** The saved login's session: the login status of the card on the server. */
    public static void checkSession(Context context, String cabang, String clientId, LoginCallback callback) {
        LoginStatusChecker.check(context, cabang, clientId, callback);
    }

    /** Sends the phone's new push token for the member to the server. */
    public static void updateFcmToken(Context context, String cabang, String clientId, String token) {
        StringRequest request = new StringRequest(Request.Method.POST, ServerAddress.of("http://203.0.113.10:8585/api/updatetoken"), new LoggingCallback(4), new LoggingCallback(5)) {
            @Override
            public Map getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("cabang", cabang);
                params.put("clientid", clientId);
                params.put("token", token);
                return params;
            }
        };
        RequestManager.getQueue(context).add(request);
    }
}
