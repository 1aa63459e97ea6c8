// Stand-in for Volley Response.Listener<String> (R8 name n1.n_2): onResponse = f.
package n1;

import com.android.volley.Response;

public interface n_2 extends Response.Listener<String> {
    void f(String response);

    @Override
    default void onResponse(String response) {
        f(response);
    }
}
