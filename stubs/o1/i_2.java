// Stand-in for Volley StringRequest (R8 name o1.i_2): getParams = q, getBodyContentType = m, getBody = j, retry policy = C.
package o1;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i_2 extends StringRequest {
    public RetryPolicy C;
    /** The request's lock (mLock) and its delivered flag (mResponseDelivered). */
    public final Object e = new Object();
    public boolean B;

    public i_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /** addMarker */
    public void b(String marker) {
        addMarker(marker);
    }

    public Map q() {
        return null;
    }

    public String m() {
        return super.getBodyContentType();
    }

    public byte[] j() {
        try {
            return super.getBody();
        } catch (AuthFailureError e) {
            return null;
        }
    }

    @Override
    protected Map<String, String> getParams() {
        return q();
    }

    @Override
    public String getBodyContentType() {
        return m();
    }

    @Override
    public byte[] getBody() {
        return j();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return C != null ? C : super.getRetryPolicy();
    }
}
