/*
 * Sends a fetched push token to the server: on success it calls ApiService.updateFcmToken with the
 * stored context, branch and client id, and the result cast to String.
 */
package k1;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import network.ApiService;

/** Push-token listener: kind 6 sends the fetched token of the member (branch, client id) to the server. */
public final class EventLogMapper implements OnSuccessListener<Object> {
    public final Context context;
    public final String branch;
    public final String clientId;
    public final int kind;

    public EventLogMapper(Context context, String branch, String clientId, int kind) {
        this.context = context;
        this.branch = branch;
        this.clientId = clientId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object token) {
        // Kind 6 and every other kind take the same path.
        switch (this.kind) {
            case 6:
            default:
                ApiService.updateFcmToken(this.context, this.branch, this.clientId, (String) token);
        }
    }
}
