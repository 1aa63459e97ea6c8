/*
 * Receives the result of a Volley request for the hasilscantamu activity and chooses between
 * loading the guest page and starting face-photo capture. Only a response that parses as JSON
 * without a true "exists" starts InstruksiFotoActivity. Network errors, parse errors and "exists":
 * true all call loadTamuPage.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;

import id.co.ixvonex.mdgo.InstruksiFotoActivity;
import id.co.ixvonex.mdgo.hasilscantamu;

import org.json.JSONObject;

public final class ScanCallback
implements Response.Listener<String>,
Response.ErrorListener {
    public final hasilscantamu activity;

    public ScanCallback(hasilscantamu activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int classInit = hasilscantamu.defaultFlag;
        this.activity.loadTamuPage();
    }

    @Override
    public final void onResponse(String response) {
        int classInit = hasilscantamu.defaultFlag;
        hasilscantamu activity = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            // optBoolean returns false when the key is missing, so a reply without it leads to
            // photo capture.
            if (json.optBoolean("exists", false)) {
                activity.loadTamuPage();
                return;
            }
            Intent intent = new Intent(activity, InstruksiFotoActivity.class);
            intent.putExtra("HasilScan", activity.scanData);
            intent.putExtra("mode", "foto_muka");
            intent.putExtra("nama", activity.guestName);
            // The result returns to the activity's onActivityResult with request code 201.
            activity.startActivityForResult(intent, 201);
            return;
        }
        catch (Exception exception) {
            activity.loadTamuPage();
            return;
        }
    }
}
