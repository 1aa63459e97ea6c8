package app.liveness;

import android.content.Intent;

import id.co.ixvonex.mdgo.InstruksiFotoActivity;
import id.co.ixvonex.mdgo.hasilscanlogin;

import org.json.JSONObject;

public final class ScanLoginCallback
implements n1.n_2,
n1.m_2 {
    public final hasilscanlogin activity;
    public final boolean loginFlag;

    public ScanLoginCallback(hasilscanlogin activity, boolean loginFlag) {
        this.activity = activity;
        this.loginFlag = loginFlag;
    }

    @Override
    public final void d(n1.p_2 error) {
        int classInit = hasilscanlogin.defaultFlag;
        this.activity.afterfoto(this.loginFlag);
    }

    @Override
    public final void f(String response) {
        boolean loginFlag = this.loginFlag;
        int classInit = hasilscanlogin.defaultFlag;
        hasilscanlogin activity = this.activity;
        activity.getClass();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optBoolean("exists", false)) {
                activity.afterfoto(loginFlag);
                return;
            }
            Intent intent = new Intent(activity, InstruksiFotoActivity.class);
            intent.putExtra("HasilScan", activity.kodec);
            intent.putExtra("mode", "foto_muka");
            intent.putExtra("nama", activity.clientName);
            activity.startActivityForResult(intent, 201);
            return;
        }
        catch (Exception exception) {
            activity.afterfoto(loginFlag);
            return;
        }
    }
}
