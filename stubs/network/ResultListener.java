// Stand-in for Volley Response.Listener under a renamed name: onResponse = onSuccess.
package network;

import com.android.volley.Response;

public interface ResultListener<T> extends Response.Listener<T> {
    void onSuccess(T response);

    @Override
    default void onResponse(T response) {
        onSuccess(response);
    }
}
