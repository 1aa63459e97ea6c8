/*
 * Receives the outcome of a fingerprint prompt for two screens, with kind choosing the screen.
 * Errors and rejected fingers only show a toast, using activity as the Context. On success, kind 1
 * picks a result screen from MainActivity.statusText, passes sessionData under "HasilScan", moves
 * the token expiry five minutes ahead and starts the screen. Every other kind saves the
 * fingerprint login in hasilscanlogin's preferences and reports it to the server's login log.
 */
package androidx.biometric;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.data.model.ActivityLogger;
import id.co.ixvonex.mdgo.MainActivity;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;

/**
 * The app's fingerprint callback (R8 moved it here).
 * kind 1: MainActivity checks a saved login; kind 2: hasilscanlogin saves the login.
 */
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final Object activity;
    public final int kind;

    public FingerprintCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onAuthenticationError(int errorCode, CharSequence message) {
        Toast.makeText((android.content.Context) this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public final void onAuthenticationFailed() {
        Toast.makeText((android.content.Context) this.activity, "Sidik jari tidak dikenali", Toast.LENGTH_SHORT).show();
    }

    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        switch (this.kind) {
            case 1: {
                MainActivity main = (MainActivity) this.activity;
                Intent intent = null;
                // The literal comes first in each equals, so a null statusText falls through to
                // hasilscanlogin like any unknown value.
                if ("simpanan".equals(main.statusText)) {
                    intent = new Intent(main, hasilscansimpanan.class);
                } else if ("pinjaman".equals(main.statusText)) {
                    intent = new Intent(main, hasilscanpinjaman.class);
                } else if ("profil".equals(main.statusText)) {
                    intent = new Intent(main, hasilscaninfo.class);
                } else {
                    intent = new Intent(main, hasilscanlogin.class);
                }
                intent.putExtra("HasilScan", main.sessionData);
                // 300000 ms is five minutes: a success at time t stores t + 300000. apply writes
                // asynchronously, so the value is committed in the background while the next
                // screen starts.
                main.prefs.edit().putLong("token_expire", System.currentTimeMillis() + 300000L).apply();
                main.startActivity(intent);
                return;
            }
            // Every kind other than 1 lands here, so activity must be a hasilscanlogin for these
            // casts to hold.
            default: {
                hasilscanlogin login = (hasilscanlogin) this.activity;
                SharedPreferences.Editor edit = login.prefs.edit();
                edit.putBoolean("loginsidik", true);
                // loginsidik is set to true and the member's clientId is stored under "token",
                // with the same five-minute expiry rule as kind 1.
                edit.putString("token", login.clientId);
                edit.putLong("token_expire", System.currentTimeMillis() + 300000L);
                edit.apply();
                // ActivityLogger only queues a Volley POST with empty listeners, so the toast
                // below shows whether or not the server accepts the log.
                ActivityLogger.record(login.getApplicationContext(), login.cabang, login.cardid, login.clientName, login.androidId, login.date, "login", "sidik");
                Toast.makeText(login, "Sidik jari disimpan", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
