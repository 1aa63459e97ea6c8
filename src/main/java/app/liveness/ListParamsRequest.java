/*
 * Supplies the form parameters for a paged list POST. The branch and account come from static
 * fields of the loan or savings activity, and the paging values come from the host activity passed
 * in. Kind 0 builds the loan parameter set, and any other kind builds the savings set.
 */
package app.liveness;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import id.co.ixvonex.mdgo.daftar_pinjaman;
import id.co.ixvonex.mdgo.daftar_simpanan;

import java.util.HashMap;
import java.util.Map;

public final class ListParamsRequest extends StringRequest {
    public final int type;
    public final AppCompatActivity host;

    public ListParamsRequest(AppCompatActivity host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int type) {
        super(Request.Method.POST, url, listener, errorListener);
        this.type = type;
        this.host = host;
    }

    @Override
    public final Map getParams() {
        switch (this.type) {
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("cabang", daftar_simpanan.cabang);
                hashMap.put("akuno", daftar_simpanan.akuno);
                // The host must be a daftar_simpanan here, and a daftar_pinjaman for kind 0.
                // Otherwise the cast throws ClassCastException.
                daftar_simpanan simpanan = (daftar_simpanan)this.host;
                hashMap.put("offset", String.valueOf(simpanan.offset));
                hashMap.put("limit", String.valueOf(simpanan.limit));
                return hashMap;
            }
            case 0: 
        }
        HashMap hashMap = new HashMap();
        hashMap.put("loanamount", daftar_pinjaman.loanAmount);
        hashMap.put("cabang", daftar_pinjaman.cabang);
        hashMap.put("akuno", daftar_pinjaman.akuno);
        daftar_pinjaman pinjaman = (daftar_pinjaman)this.host;
        // The loan request always starts at offset 0, so with a pageSize of 20 it sends offset "0"
        // and limit "20".
        hashMap.put("offset", String.valueOf(0));
        hashMap.put("limit", String.valueOf(pinjaman.pageSize));
        return hashMap;
    }
}
