package ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.liveness.LivenessScoreRunnable;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

import org.json.JSONObject;

/** Face verification of a new face photo: a match registers it, a failed request is sent again up to three times, then refused. */
public final class VerifyRetryCallback implements Response.Listener<String>, Response.ErrorListener {
    public final LivenessCheckActivity activity;
    public final String clientId, cabang, fotoPath, nama;

    public VerifyRetryCallback(LivenessCheckActivity activity, String clientId, String cabang, String fotoPath, String nama) {
        this.activity = activity;
        this.clientId = clientId;
        this.cabang = cabang;
        this.fotoPath = fotoPath;
        this.nama = nama;
    }

    @Override
    public final void onErrorResponse(VolleyError err) {
        LivenessCheckActivity act = this.activity;
        act.retryCount++;
        if (act.retryCount < 3) {
            act.verifyFaceRetry(clientId, cabang, fotoPath, nama);
        } else {
            act.mainHandler.post(new LivenessScoreRunnable(act, -1, 1));
        }
    }

    @Override
    public final void onResponse(String body) {
        LivenessCheckActivity act = this.activity;
        // like the withdrawal check, an unreadable response or a missing "pass" flag refuses the photo
        try {
            JSONObject res = new JSONObject(body);
            if (res.optBoolean("pass", false)) {
                act.registerFacePhoto(clientId, cabang, fotoPath, nama);
            } else {
                act.mainHandler.post(new LivenessScoreRunnable(act, res.optInt("skor", -1), 1));
            }
        } catch (Exception e) {
            act.mainHandler.post(new LivenessScoreRunnable(act, -1, 1));
        }
    }
}
