// Stand-in for Volley's Response.Listener<String> (renamed): handleResponse is onResponse.
package app.network;

public interface ResultListener extends n1.n_2 {
    void handleResponse(String response);

    @Override
    default void f(String response) {
        handleResponse(response);
    }
}
