/*
 * Handles the backspace and confirm buttons of the PIN setup screen, which asks for the PIN twice.
 * The first full entry is kept in pinHint and the buffer is cleared. A second matching entry saves
 * the PIN and client id to shared preferences, records a login event through ActivityLogger and
 * closes the screen. A mismatch discards both entries so the user starts over.
 */
package app.liveness;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import id.co.ixvonex.mdgo.InputPinActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.data.model.ActivityLogger;
import c9.AppConfig;

public final class PinSetupClickListener implements View.OnClickListener {

    public final int type;
    public final InputPinActivity activity;

    public PinSetupClickListener(InputPinActivity inputPinActivity, int i) {
        this.type = i;
        this.activity = inputPinActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        InputPinActivity inputPinActivity = this.activity;
        switch (i) {
            case 0:
                StringBuilder sb = inputPinActivity.pinBuffer;
                // Backspace on an empty buffer does nothing, so deleteCharAt is never called with
                // index -1.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    inputPinActivity.updatePinDots();
                    break;
                }
                break;
            default:
                StringBuilder sb2 = inputPinActivity.pinBuffer;
                // Confirming with fewer than four digits only shows an error and leaves both the
                // buffer and pinHint unchanged.
                if (sb2.length() < 4) {
                    inputPinActivity.showError("PIN harus 4 angka");
                } else if (inputPinActivity.pinHint == null) {
                    inputPinActivity.pinHint = sb2.toString();
                    sb2.setLength(0);
                    inputPinActivity.updatePinDots();
                    Toast.makeText(inputPinActivity, "Ulangi PIN untuk konfirmasi", Toast.LENGTH_SHORT).show();
                } else if (inputPinActivity.pinHint.equals(sb2.toString())) {
                    SharedPreferences sharedPreferences = inputPinActivity.getSharedPreferences("id.co.ixvonex.mdgo", 0);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the read logged just below already sees user_pin.
                    sharedPreferences.edit().putString("user_pin", inputPinActivity.pinHint).apply();
                    sharedPreferences.edit().putString("clientid", inputPinActivity.clientId).apply();
                    sharedPreferences.getString("kodec", "");
                    Log.e("hasilpin", "jenis" + (sharedPreferences.getString("user_pin", null) != null));
                    Toast.makeText(inputPinActivity, "PIN disimpan", Toast.LENGTH_SHORT).show();
                    // Slashes become dashes before logging; for example, "A/12" becomes "A-12".
                    String formattedClientId = inputPinActivity.clientId.replace("/", "-");
                    int flag = AppConfig.flag;
                    ActivityLogger.record(inputPinActivity.getApplicationContext(), inputPinActivity.cabang, formattedClientId, inputPinActivity.clientName, inputPinActivity.androidId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), "login", "pin");
                    inputPinActivity.finish();
                } else {
                    inputPinActivity.showError("PIN tidak cocok. Ulangi lagi.");
                    // Resetting pinHint sends the user back to the first entry instead of asking
                    // for another confirmation.
                    inputPinActivity.pinHint = null;
                    sb2.setLength(0);
                    inputPinActivity.updatePinDots();
                }
                break;
        }
    }
}
