/*
 * POSTs a request for one page of savings mutations. It sends the branch and account from
 * daftar_simpanan's static fields, with the offset and limit strings fixed at construction.
 */
package app.liveness;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import id.co.ixvonex.mdgo.ServerAddress;

import app.callbacks.MultiTaskHandler;
import hosts.SimpananHost;
import id.co.ixvonex.mdgo.daftar_simpanan;

import java.util.HashMap;
import java.util.Map;

public final class MutasiRequest extends StringRequest {
    public final String offset;
    public final String limit;

    public MutasiRequest(MultiTaskHandler listener, SimpananHost errorListener, String offset, String limit) {
        // The method reference adapts MultiTaskHandler.onResponse to Volley's success listener.
        super(Request.Method.POST, ServerAddress.of("http://203.0.113.10:8585/api/mutasi"), listener::onResponse, errorListener);
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        // These static values are read when getParams runs, not when the request is constructed.
        hashMap.put("cabang", daftar_simpanan.cabang);
        hashMap.put("akuno", daftar_simpanan.akuno);
        hashMap.put("offset", this.offset);
        hashMap.put("limit", this.limit);
        return hashMap;
    }
}
