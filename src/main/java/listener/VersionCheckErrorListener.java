package listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;


/** kind 29: the app version check failed; the app goes on with the version it has. */
public final class VersionCheckErrorListener implements Response.ErrorListener {
    public final int kind;

    public VersionCheckErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("MainActivity", "Cek versi gagal: " + error);
    }
}
