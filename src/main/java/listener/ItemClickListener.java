package listener;

import android.util.Log;

import network.ErrorCallback;
import network.ResponseError;

/** kind 29: the app version check failed; the app goes on with the version it has. */
public final class ItemClickListener implements ErrorCallback {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(ResponseError error) {
        Log.e("MainActivity", "Cek versi gagal: " + error);
    }
}
