package liveness;

import analytics.ScreenEngagement;
import app.login.LoginCallback;
import id.co.ixvonex.mdgo.MainActivity;

/**
 * kind 0: the server's answer for MainActivity's saved login. Still logged in on this phone: on
 * to the fingerprint or PIN check (or straight to the page while the token lasts); otherwise the
 * saved login is dropped and the card scan opens.
 */
public final class SessionCheckCallback implements LoginCallback {
    public final MainActivity activity;
    public final ScreenEngagement session;
    public final int kind;

    public SessionCheckCallback(MainActivity activity, ScreenEngagement session, int kind) {
        this.activity = activity;
        this.session = session;
        this.kind = kind;
    }

    public final String method() {
        return this.activity.prefs.getBoolean("loginsidik", false) ? "sidik" : "pin";
    }

    @Override
    public final void onNotFound(String message) {
        this.session.navigateToScanResult(method(), false);
    }

    @Override
    public final void onStatus(String status, String deviceId, String info, String namaCabang) {
        boolean valid = "login".equalsIgnoreCase(status) && this.activity.androidId != null && this.activity.androidId.equals(deviceId);
        this.session.navigateToScanResult(method(), valid);
    }

    @Override
    public final void onError() {
        this.session.navigateToScanResult(method(), false);
    }
}
