// Stand-in for Volley Response.ErrorListener under a renamed name: onErrorResponse = onError.
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ErrorCallback extends Response.ErrorListener {
    void onError(ResponseError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        onError(ResponseError.of(error));
    }
}
