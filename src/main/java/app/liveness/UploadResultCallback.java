package app.liveness;

import android.widget.Toast;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

import network.ErrorCallback;
import network.ResponseError;
import network.ResultListener;

public final class UploadResultCallback implements ErrorCallback, ResultListener<String> {
    public final int mode;
    public final LivenessCheckActivity activity;

    public UploadResultCallback(LivenessCheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(ResponseError responseError) {
        LivenessCheckActivity livenessCheckActivity = this.activity;
        switch (this.mode) {
            case 0:
                Toast.makeText(livenessCheckActivity.getApplicationContext(), "Upload foto gagal", 0).show();
                livenessCheckActivity.launchQrActivity("");
                break;
            case 1:
                Toast.makeText(livenessCheckActivity.getApplicationContext(), "Upload foto muka gagal", 0).show();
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
    public final void onSuccess(String response) {
        LivenessCheckActivity livenessCheckActivity = this.activity;
        livenessCheckActivity.setResult(-1);
        livenessCheckActivity.finish();
    }
}
