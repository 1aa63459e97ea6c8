/*
 * Receives the server's verdict for a liveness request. A passing result launches the QR screen
 * for the stored request id. A fail, an unreadable body or a network error posts a score update to
 * the main handler instead.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import id.co.ixvonex.mdgo.LivenessCheckActivity;

import org.json.JSONObject;

public final class LivenessResultCallback implements Response.Listener<String>, Response.ErrorListener {
    public final LivenessCheckActivity activity;
    public final String requestId;

    public LivenessResultCallback(LivenessCheckActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void onErrorResponse(VolleyError err) {
        // Network failures report the sentinel score -1, with the same code 2 that a failed check
        // uses.
        this.activity.mainHandler.post(new LivenessScoreRunnable(this.activity, -1, 2));
    }

    @Override
    public final void onResponse(String body) {
        String requestId = this.requestId;
        LivenessCheckActivity act = this.activity;
        // an unreadable response or a missing "pass" flag fails the check
        try {
            JSONObject res = new JSONObject(body);
            boolean pass = res.optBoolean("pass", false);
            if (pass) {
                act.launchQrActivity(requestId);
            } else {
                // Shows the reported score when present; -1 marks a missing one.
                int skor = res.optInt("skor", -1);
                act.mainHandler.post(new LivenessScoreRunnable(act, skor, 2));
            }

        } catch (Exception e) {
            act.mainHandler.post(new LivenessScoreRunnable(act, -1, 2));
        }
    }
}
