/*
 * Handles the server's answer to a face photo upload. It reads "url" from the JSON, prefixes it
 * with the server base address and passes it to LivenessCheckActivity. When useUrl is set it goes
 * to verifyFaceRetry; otherwise it goes to registerFacePhoto. An unparseable answer, or an
 * exception from the forwarded call, falls back to registerFacePhoto with an empty url.
 */
package app.liveness;

import com.android.volley.Response;
import id.co.ixvonex.mdgo.ServerAddress;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

import org.json.JSONObject;

public final class FacePhotoUploadCallback implements Response.Listener<String> {
    public final LivenessCheckActivity activity;
    public final String nik;
    public final String name;
    public final String transactionId;
    public final boolean useUrl;

    public FacePhotoUploadCallback(LivenessCheckActivity activity, boolean useUrl, String nik, String name, String transactionId) {
        this.activity = activity;
        this.useUrl = useUrl;
        this.nik = nik;
        this.name = name;
        this.transactionId = transactionId;
    }

    @Override
    public final void onResponse(String response) {
        String nik = this.nik;
        String name = this.name;
        String transactionId = this.transactionId;
        LivenessCheckActivity activity = this.activity;

        String photoUrl;
        try {
            // the server returns a path relative to the photo host
            photoUrl = (new JSONObject(response)).optString("url", "");
            // An empty or missing url stays empty instead of becoming the bare base address, so
            // the callee gets "" just as on the failure paths.
            if (!photoUrl.isEmpty()) {
                photoUrl = ServerAddress.of("http://203.0.113.10:8585").concat(photoUrl);
            }
        } catch (Exception e) {
            activity.registerFacePhoto(nik, name, "", transactionId);
            return;
        }

        boolean useUrl = this.useUrl;


        // In the useUrl branch photoUrl may also be "" when the answer had no url; any exception
        // from either call is turned into a registerFacePhoto with an empty url.
        try {
            if (useUrl) {
                activity.verifyFaceRetry(nik, name, photoUrl, transactionId);
                return;
            }

            activity.registerFacePhoto(nik, name, photoUrl, transactionId);
        } catch (Exception e) {
            activity.registerFacePhoto(nik, name, "", transactionId);
        }

    }
}
