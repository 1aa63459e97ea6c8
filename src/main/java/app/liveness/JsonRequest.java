package app.liveness;

import org.json.JSONObject;

public final class JsonRequest extends o1.i_2 {
    public final Object body;
    public final int type;

    public JsonRequest(String url, n1.n_2 listener, n1.m_2 errorListener, Object body, int type) {
        super(1, url, listener, errorListener);
        this.type = type;
        this.body = body;
    }

    @Override
    public final String m() {
        return "application/json";
    }

    @Override
    public final byte[] j() {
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
