/*
 * Volley callback that ends a liveness upload. Every success and most failures set result code -1
 * on the activity and close it, so a caller reading only the code cannot tell them apart.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

public final class UploadResultCallback implements Response.ErrorListener, Response.Listener<String> {
    public final int mode;
    public final LivenessCheckActivity activity;

    public UploadResultCallback(LivenessCheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        LivenessCheckActivity livenessCheckActivity = this.activity;
        // Mode 0 shows a failure toast and passes an empty string to launchQrActivity instead of
        // closing. Mode 1 shows a toast and then closes as on success. Any other mode closes
        // silently with the same result.
        switch (this.mode) {
            case 0:
                Toast.makeText(livenessCheckActivity.getApplicationContext(), "Upload foto gagal", Toast.LENGTH_SHORT).show();
                livenessCheckActivity.launchQrActivity("");
                break;
            case 1:
                Toast.makeText(livenessCheckActivity.getApplicationContext(), "Upload foto muka gagal", Toast.LENGTH_SHORT).show();
                livenessCheckActivity.setResult(-1);
                livenessCheckActivity.finish();
                break;
            default:
                livenessCheckActivity.setResult(-1);
                livenessCheckActivity.finish();
                break;
        }
    }

    @Override
    public final void onResponse(String response) {
        LivenessCheckActivity livenessCheckActivity = this.activity;
        livenessCheckActivity.setResult(-1);
        livenessCheckActivity.finish();
    }
}
