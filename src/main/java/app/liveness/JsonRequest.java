/*
 * POSTs a body with content type application/json. The integer kind chooses how the body object is
 * turned into bytes.
 */
package app.liveness;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import org.json.JSONObject;

public final class JsonRequest extends StringRequest {
    public final Object body;
    public final int type;

    public JsonRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Object body, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.type = type;
        this.body = body;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        // Kinds 0, 1 and 2 expect a ready String body. Any other kind expects a JSONObject and
        // serializes it. A body of the wrong class throws ClassCastException.
        switch (this.type) {
            default: {
                return ((JSONObject)this.body).toString().getBytes();
            }
            case 0: 
            case 1: 
            case 2: 
        }
        return ((String)this.body).getBytes();
    }
}
