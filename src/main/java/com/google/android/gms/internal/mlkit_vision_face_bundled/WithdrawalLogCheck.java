package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.android.volley.Request;
import id.co.ixvonex.mdgo.ServerAddress;

import android.content.Context;
import android.net.Uri;

import app.liveness.LoggingCallback;
import app.liveness.PenarikanItemAction;
import handlers.ResponseHandler;
import com.android.volley.toolbox.StringRequest;
import network.RequestManager;

/** R8 moved the app's withdrawal log check here. */
public final class WithdrawalLogCheck {
    /**
     * Asks the server for the member's withdrawal log and brings the status of today's local log
     * rows up to date; onDone (may be null) names the today's-log screen to reload afterwards.
     */
    public static void check(Context context, PenarikanItemAction onDone, String cabang, String clientId) {
        String url = ServerAddress.of("http://203.0.113.10:8585/api/logpenarikan?clientid=") + Uri.encode(clientId) + "&cabang=" + Uri.encode(cabang);
        StringRequest request = new StringRequest(Request.Method.GET, url, new ResponseHandler(6, context, onDone), new LoggingCallback(6));
        RequestManager.getQueue(context).add(request);
    }
}
