package hosts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;
import com.google.android.gms.tasks.OnSuccessListener;

import app.callbacks.MultiTaskHandler;
import app.liveness.ActivityWebClient;
import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.hasilscantamusimpanan;

/**
 * kind 8: the location is in, the guest's savings page is loaded (activity is a
 * hasilscantamusimpanan); kind 0: a page of loan mutations (activity is a daftar_pinjaman);
 * kind 0 and 1 errors: the mutation list (daftar_pinjaman / daftar_simpanan) stops loading.
 */
public final class SimpananHost implements OnSuccessListener, Response.Listener<String>, Response.ErrorListener {
    public final Object activity;
    public final int kind;

    public SimpananHost(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        hasilscantamusimpanan host = (hasilscantamusimpanan) this.activity;
        host.webView.loadUrl(PageAddress.of("simpanan?scan=") + host.clientId);
        host.webView.setWebViewClient(new ActivityWebClient(this, 6));
    }

    @Override
    public final void onResponse(String response) {
        new MultiTaskHandler(this.activity, 15).handleJsonResponse(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        android.app.Activity host = (android.app.Activity) this.activity;
        ((ProgressBar) host.findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
        Toast.makeText(host, this.kind == 0 ? "Gagal ambil data pinjaman" : "Gagal ambil data simpanan", Toast.LENGTH_LONG).show();
    }
}
