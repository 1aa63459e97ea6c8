package app.data.model;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import id.co.ixvonex.mdgo.ServerAddress;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import network.RequestManager;

/**
 * Records a member's login choice in the server's login log (status "login" with method "pin"
 * or "sidik", or "tidak"): the server then reports the card as logged in on this phone (android_id).
 */
public final class ActivityLogger {
    public static void record(Context context, String cabang, String clientId, String nama, String androidId,
                              String tanggal, String status, String metode) {
        StringRequest request = new StringRequest(Request.Method.POST, ServerAddress.of("http://203.0.113.10:8585/api/loginlog"), response -> {}, error -> {}) {
            @Override
            public Map getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("cabang", cabang);
                params.put("clientid", clientId);
                params.put("nama", nama);
                params.put("android_id", androidId);
                params.put("tanggal", tanggal);
                params.put("status", status);
                params.put("metode", metode);
                // Volley refuses null values (android_id is null on a phone without one)
                params.values().removeIf(java.util.Objects::isNull);
                return params;
            }
        };
        RequestManager.getQueue(context).add(request);
    }
}
