package network;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The liveness screen's name for the app's one Volley request queue. */
public final class RequestQueueProvider {
    public static RequestQueue get(Context context) {
        return RequestManager.getQueue(context);
    }
}
