package app.liveness;

import id.co.ixvonex.mdgo.daftar_pinjaman;
import id.co.ixvonex.mdgo.daftar_simpanan;

import java.util.HashMap;
import java.util.Map;

public final class ListParamsRequest extends o1.i_2 {
    public final int type;
    public final e.m_2 host;

    public ListParamsRequest(e.m_2 host, String url, n1.n_2 listener, n1.m_2 errorListener, int type) {
        super(1, url, listener, errorListener);
        this.type = type;
        this.host = host;
    }

    @Override
    public final Map q() {
        switch (this.type) {
            default: {
                HashMap hashMap = new HashMap();
                hashMap.put("cabang", daftar_simpanan.cabang);
                hashMap.put("akuno", daftar_simpanan.akuno);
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
        pinjaman.getClass();
        hashMap.put("offset", String.valueOf(0));
        hashMap.put("limit", String.valueOf(pinjaman.pageSize));
        return hashMap;
    }
}
