package liveness;

import android.app.ProgressDialog;

import app.login.LoginCallback;
import id.co.ixvonex.mdgo.hasilscantamu;

/**
 * kind 1: the server's login status of a guest's card. A card logged in on another phone is
 * refused; otherwise the guest's face photo is checked and the guest page follows.
 */
public final class LoginStatusCallback implements LoginCallback {
    public final hasilscantamu activity;
    public final ProgressDialog progress;
    public final int kind;

    public LoginStatusCallback(hasilscantamu activity, ProgressDialog progress, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void onNotFound(String message) {
        this.progress.dismiss();
        hasilscantamu.fetchFotoMuka(this.activity);
    }

    @Override
    public final void onStatus(String status, String deviceId, String info, String namaCabang) {
        this.progress.dismiss();
        String androidId = android.provider.Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        if ("login".equalsIgnoreCase(status) && !deviceId.equals(androidId)) {
            hasilscantamu.showWarning(this.activity, "Akses Ditolak", "Akun tamu ini sudah login di handphone lain.");
            return;
        }
        hasilscantamu.fetchFotoMuka(this.activity);
    }

    @Override
    public final void onError() {
        this.progress.dismiss();
        hasilscantamu.fetchFotoMuka(this.activity);
    }
}
