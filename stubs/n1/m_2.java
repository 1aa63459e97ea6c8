// Stand-in for Volley Response.ErrorListener (R8 name n1.m_2): onErrorResponse = d.
package n1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface m_2 extends Response.ErrorListener {
    void d(p_2 error);

    @Override
    default void onErrorResponse(VolleyError error) {
        d(p_2.of(error));
    }
}
