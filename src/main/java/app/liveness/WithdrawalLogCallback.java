package app.liveness;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import id.co.ixvonex.mdgo.LogPenarikanActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import n1.m_2;
import n1.n_2;
import n1.p_2;

public final class WithdrawalLogCallback implements m_2, n_2 {
    public final int type;
    public final LogPenarikanActivity activity;
    public final ProgressDialog progressDialog;

    public WithdrawalLogCallback(LogPenarikanActivity logPenarikanActivity, ProgressDialog progressDialog, int i) {
        this.type = i;
        this.activity = logPenarikanActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void d(p_2 error) {
        int n = this.type;
        Dialog dialog = this.progressDialog;
        LogPenarikanActivity logPenarikanActivity = this.activity;
        switch (n) {
            case 0: {
                int none = LogPenarikanActivity.NONE;
                logPenarikanActivity.getClass();
                dialog.dismiss();
                Toast.makeText(logPenarikanActivity, "Koneksi gagal", 0).show();
                break;
            }
            default: {
                int none = LogPenarikanActivity.NONE;
                logPenarikanActivity.getClass();
                dialog.dismiss();
                Toast.makeText(logPenarikanActivity, "Koneksi gagal", 0).show();
                logPenarikanActivity.finish();
                break;
            }
        }
    }

    @Override
    public final void f(String str) {
        int none = LogPenarikanActivity.NONE;
        LogPenarikanActivity logPenarikanActivity = this.activity;
        logPenarikanActivity.getClass();
        this.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONArray(str);
            ArrayList arrayList = new ArrayList();
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                WithdrawalItem withdrawalItem = new WithdrawalItem();
                withdrawalItem.jenisSimpanan = jsonObject.optString("jenis_simpanan", "-");
                withdrawalItem.jumlah = jsonObject.optLong("jumlah", 0L);
                withdrawalItem.tanggal = jsonObject.optString("tanggal", "-");
                withdrawalItem.status = jsonObject.optString("status", "-");
                withdrawalItem.kodeQr = jsonObject.optString("kode_qr", "");
                withdrawalItem.fotoPath = jsonObject.optString("foto_path", "");
                withdrawalItem.createdWib = jsonObject.optString("created_wib", "");
                jsonObject.optString("kode_simpanan", "");
                arrayList.add(withdrawalItem);

                if (index == 0 && logPenarikanActivity.scanData.isEmpty()) {
                    String optString = jsonObject.optString("center", "");
                    logPenarikanActivity.scanData = optString;
                    if (!optString.isEmpty()) {
                        logPenarikanActivity.btnQrBersama.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (arrayList.isEmpty()) {
                Toast.makeText(logPenarikanActivity, "Belum ada riwayat penarikan", 0).show();
                logPenarikanActivity.finish();
            } else {
                logPenarikanActivity.rvLog.setAdapter(new WithdrawalLogAdapter(arrayList, new WithdrawalItemActions(logPenarikanActivity, 0), new WithdrawalItemActions(logPenarikanActivity, 1), 1));
            }
        } catch (Exception e) {
            Toast.makeText(logPenarikanActivity, "Gagal memuat data", 0).show();
            logPenarikanActivity.finish();
        }
    }
}
