/*
 * Volley callbacks that load the withdrawal log into LogPenarikanActivity. A response is parsed as
 * a JSON array of records into WithdrawalItem objects. These are shown through a type-1
 * WithdrawalLogAdapter whose QR and photo actions are WithdrawalItemActions of types 0 and 1. The
 * first record can also supply scanData and reveal btnQrBersama. Every outcome dismisses the
 * progress dialog first, and the activity closes on an empty list, a parse failure, or a network
 * error for any type other than 0.
 */
package app.liveness;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import id.co.ixvonex.mdgo.LogPenarikanActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WithdrawalLogCallback implements Response.ErrorListener, Response.Listener<String> {
    public final int type;
    public final LogPenarikanActivity activity;
    public final ProgressDialog progressDialog;

    public WithdrawalLogCallback(LogPenarikanActivity logPenarikanActivity, ProgressDialog progressDialog, int i) {
        this.type = i;
        this.activity = logPenarikanActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Dialog dialog = this.progressDialog;
        LogPenarikanActivity logPenarikanActivity = this.activity;
        switch (this.type) {
            // Type 0 only reports the failure and leaves the screen open.
            case 0: {
                dialog.dismiss();
                Toast.makeText(logPenarikanActivity, "Koneksi gagal", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                dialog.dismiss();
                Toast.makeText(logPenarikanActivity, "Koneksi gagal", Toast.LENGTH_SHORT).show();
                logPenarikanActivity.finish();
                break;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        LogPenarikanActivity logPenarikanActivity = this.activity;
        // The dialog is dismissed before parsing, so it goes away on every outcome, including a
        // parse error.
        this.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONArray(response);
            ArrayList arrayList = new ArrayList();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                WithdrawalItem withdrawalItem = new WithdrawalItem();
                // The opt getters fill missing fields with defaults: "-" for text shown in the
                // row, 0 for the amount, and "" for the QR code, photo path and created time. An
                // empty photo path hides the photo button, and an empty created time falls back to
                // tanggal.
                withdrawalItem.jenisSimpanan = jsonObject.optString("jenis_simpanan", "-");
                withdrawalItem.jumlah = jsonObject.optLong("jumlah", 0L);
                withdrawalItem.tanggal = jsonObject.optString("tanggal", "-");
                withdrawalItem.status = jsonObject.optString("status", "-");
                withdrawalItem.kodeQr = jsonObject.optString("kode_qr", "");
                withdrawalItem.fotoPath = jsonObject.optString("foto_path", "");
                withdrawalItem.createdWib = jsonObject.optString("created_wib", "");
                jsonObject.optString("kode_simpanan", "");
                arrayList.add(withdrawalItem);

                // Only the first record is checked, and only while scanData is still empty, so an
                // existing value is never overwritten. A non-empty center value also reveals
                // btnQrBersama.
                if (index == 0 && logPenarikanActivity.scanData.isEmpty()) {
                    String optString = jsonObject.optString("center", "");
                    logPenarikanActivity.scanData = optString;
                    if (!optString.isEmpty()) {
                        logPenarikanActivity.btnQrBersama.setVisibility(View.VISIBLE);
                    }
                }
            }
            // An empty array means there are no withdrawals, so the user is told and the screen
            // closes instead of showing an empty list.
            if (arrayList.isEmpty()) {
                Toast.makeText(logPenarikanActivity, "Belum ada riwayat penarikan", Toast.LENGTH_SHORT).show();
                logPenarikanActivity.finish();
            } else {
                logPenarikanActivity.rvLog.setAdapter(new WithdrawalLogAdapter(arrayList, new WithdrawalItemActions(logPenarikanActivity, 0), new WithdrawalItemActions(logPenarikanActivity, 1), 1));
            }
        } catch (Exception e) {
            Toast.makeText(logPenarikanActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show();
            logPenarikanActivity.finish();
        }
    }
}
