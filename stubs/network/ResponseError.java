// Stand-in for Volley VolleyError under a renamed name; httpError = networkResponse.
package network;

import com.android.volley.VolleyError;

public class ResponseError extends VolleyError {
    public final HttpError httpError;

    public ResponseError(VolleyError cause) {
        super(cause == null ? null : cause.networkResponse);
        if (cause != null) initCause(cause);
        this.httpError = networkResponse == null ? null : new HttpError(networkResponse.statusCode, networkResponse.data);
    }

    public static ResponseError of(VolleyError error) {
        return error instanceof ResponseError ? (ResponseError) error : new ResponseError(error);
    }
}
