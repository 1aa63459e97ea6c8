// Stand-in for Volley VolleyError (R8 name n1.p_2).
package n1;

import com.android.volley.VolleyError;

public class p_2 extends VolleyError {
    public p_2(VolleyError cause) {
        super(cause == null ? null : cause.networkResponse);
        if (cause != null) initCause(cause);
    }

    public static p_2 of(VolleyError error) {
        return error instanceof p_2 ? (p_2) error : new p_2(error);
    }
}
