package liveness;

import android.app.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.liveness.SaldoItem;
import id.co.ixvonex.mdgo.PenarikanActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Answer of api/simpananmongo for the withdrawal screen: {"center": the member's center, "data": [the
 * member's savings, each {"jenis_simpanan", "kode_simpanan", "saldo"}]}, shown as the rows to choose
 * from; the center goes on with the screen's extras to the withdrawal's QR.
 */
public final class SimpananResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    public final PenarikanActivity activity;
    public final ProgressDialog dialog;

    public SimpananResponseCallback(PenarikanActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String response) {
        PenarikanActivity activity = this.activity;
        this.dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            JSONArray rows = answer.getJSONArray("data");
            activity.getIntent().putExtra("center", answer.optString("center"));
            activity.items.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                activity.items.add(new SaldoItem(row.optLong("saldo", 0L), row.optString("jenis_simpanan", "-"), row.optString("kode_simpanan", "")));
            }
            activity.adapter.notifyDataSetChanged();
            if (activity.items.isEmpty()) {
                activity.showMessageDialog("Informasi", "Tidak ada data simpanan");
            }
        } catch (Exception e) {
            activity.showMessageDialog("Gagal", "Gagal memuat data simpanan");
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
        this.activity.showMessageDialog("Gagal", "Koneksi gagal");
    }
}
