/*
 * Does for hasilscanlogin what ScanCallback does for guests. A true "exists" in the JSON reply, a
 * network error or an unparsable reply all continue with afterfoto. Only a parsed reply without
 * that flag starts InstruksiFotoActivity in foto_muka mode. The loginFlag given at construction is
 * passed unchanged to afterfoto.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;

import id.co.ixvonex.mdgo.InstruksiFotoActivity;
import id.co.ixvonex.mdgo.hasilscanlogin;

import org.json.JSONObject;

public final class ScanLoginCallback
implements Response.Listener<String>,
Response.ErrorListener {
    public final hasilscanlogin activity;
    public final boolean loginFlag;

    public ScanLoginCallback(hasilscanlogin activity, boolean loginFlag) {
        this.activity = activity;
        this.loginFlag = loginFlag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int classInit = hasilscanlogin.defaultFlag;
        this.activity.afterfoto(this.loginFlag);
    }

    @Override
    public final void onResponse(String response) {
        boolean loginFlag = this.loginFlag;
        int classInit = hasilscanlogin.defaultFlag;
        hasilscanlogin activity = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            if (json.optBoolean("exists", false)) {
                activity.afterfoto(loginFlag);
                return;
            }
            Intent intent = new Intent(activity, InstruksiFotoActivity.class);
            // kodec and clientName are read from the activity when the response arrives, not when
            // this callback was created.
            intent.putExtra("HasilScan", activity.kodec);
            intent.putExtra("mode", "foto_muka");
            intent.putExtra("nama", activity.clientName);
            activity.startActivityForResult(intent, 201);
            return;
        }
        catch (Exception exception) {
            // This catch also covers a failure to start the activity, so that case continues with
            // afterfoto as well.
            activity.afterfoto(loginFlag);
            return;
        }
    }
}
