/*
 * One click listener shared by five buttons on different screens, with kind choosing the branch
 * and the cast of host. Kind 4 forwards the current intent extras to the liveness check and waits
 * for its result. Kind 5 packs today's pending withdrawals into gzipped, Base64-encoded JSON for a
 * QR dialog. Kind 7 checks the typed withdrawal amount against the selected balance before opening
 * the photo instructions. Kind 9 and every other kind open the report screen with the loan or
 * savings type and the client id.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import app.liveness.SaldoItem;
import app.liveness.WithdrawalItem;
import app.liveness.WithdrawalLogAdapter;
import id.co.ixvonex.mdgo.InstruksiFotoActivity;
import id.co.ixvonex.mdgo.LivenessCheckActivity;
import id.co.ixvonex.mdgo.LogPenarikanActivity;
import id.co.ixvonex.mdgo.PenarikanActivity;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;
import id.co.ixvonex.mdgo.lapor;

/**
 * R8 moved the app's button listener here. Kind 4: photo instructions go on to the liveness check;
 * 5: shared QR of the pending withdrawals in the history; 7: submit of the withdrawal amount;
 * 9 and 10: report (lapor) from the loan and the savings page.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public ButtonClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                InstruksiFotoActivity activity = (InstruksiFotoActivity) this.host;
                Intent intent = new Intent(activity, LivenessCheckActivity.class);
                intent.putExtras(activity.getIntent());
                // the liveness result comes back through InstruksiFotoActivity.onActivityResult
                activity.startActivityForResult(intent, 101);
                return;
            }
            case 5: {
                LogPenarikanActivity activity = (LogPenarikanActivity) this.host;
                try {
                    JSONObject root = new JSONObject();
                    // The QR payload holds v = 1, tgl as today's yyyyMMdd on the device clock,
                    // cabang, center from scanData, and a data array added only when it is not
                    // empty.
                    root.put("v", 1);
                    root.put("tgl", new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
                    root.put("cabang", activity.cabang);
                    root.put("center", activity.scanData);
                    JSONArray entries = new JSONArray();
                    WithdrawalLogAdapter adapter = (WithdrawalLogAdapter) activity.rvLog.getAdapter();
                    if (adapter != null) {
                        // A null adapter yields an empty array. Only rows whose status equals
                        // "pending", ignoring case, are taken, each with an empty accountno.
                        for (Object row : adapter.items) {
                            WithdrawalItem item = (WithdrawalItem) row;
                            if ("pending".equalsIgnoreCase(item.status)) {
                                JSONObject entry = new JSONObject();
                                entry.put("clientid", activity.clientId);
                                entry.put("accountno", "");
                                entry.put("jenis", item.jenisSimpanan);
                                entry.put("jumlah", item.jumlah);
                                entries.put(entry);
                            }
                        }
                    }
                    // When no row qualifies, for example three rows that are all "sukses", only a
                    // toast shows and no QR is built.
                    if (entries.length() == 0) {
                        Toast.makeText(activity, "Tidak ada penarikan pending", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    root.put("data", entries);
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(output);
                    // close finishes the gzip stream and writes its trailer, so toByteArray must
                    // come after it to get complete data.
                    gzip.write(root.toString().getBytes("UTF-8"));
                    gzip.close();
                    // NO_WRAP keeps the Base64 text on one line with no newlines; the entry count
                    // goes to the dialog with it.
                    activity.showQrDialog(entries.length(), Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP));
                } catch (Exception e) {
                    Toast.makeText(activity, "Gagal membuat QR: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                PenarikanActivity activity = (PenarikanActivity) this.host;
                SaldoItem item = activity.selectedItem;
                if (item == null) {
                    activity.showMessageDialog("Peringatan", "Pilih simpanan terlebih dahulu");
                    return;
                }
                long jumlah;
                try {
                    // Dots are removed as thousands separators, so "1.500.000" becomes 1500000.
                    // Empty text, letters or a number beyond the long range throw, and the amount
                    // becomes 0.
                    jumlah = Long.parseLong(activity.etJumlah.getText().toString().replace(".", "").trim());
                } catch (NumberFormatException e) {
                    jumlah = 0L;
                }
                // The maximum leaves 2000 in the account: a balance of 50000 gives 48000, so 48001
                // is refused. A balance under 2000 makes the maximum negative, so every positive
                // amount is refused.
                long max = item.balance - 2000L;
                // The empty or zero check comes before the maximum, so an unparseable entry always
                // gets the "enter an amount" warning.
                if (jumlah <= 0L) {
                    activity.showMessageDialog("Peringatan", "Masukkan jumlah penarikan");
                    return;
                }
                if (jumlah > max) {
                    activity.showMessageDialog("Peringatan", "Jumlah melebihi maksimal penarikan Rp " + activity.formatNumber(max));
                    return;
                }
                Intent intent = new Intent(activity, InstruksiFotoActivity.class);
                // HasilScan, from_tamu of the caller and the member's center from the savings answer go on with the withdrawal
                intent.putExtras(activity.getIntent());
                intent.putExtra("jenis_simpanan", item.name);
                intent.putExtra("kode_simpanan", item.reference);
                // jumlah is put as a long extra, so the receiving screen has to read it as a long.
                intent.putExtra("jumlah", jumlah);
                activity.startActivity(intent);
                return;
            }
            case 9: {
                hasilscanpinjaman activity = (hasilscanpinjaman) this.host;
                Intent intent = new Intent(activity, lapor.class);
                intent.putExtra("jenis", "pinjaman");
                intent.putExtra("agt", activity.clientId);
                activity.startActivity(intent);
                return;
            }
            // Every kind not handled above, including 10, lands here, so host must be a
            // hasilscansimpanan.
            default: {
                hasilscansimpanan activity = (hasilscansimpanan) this.host;
                Intent intent = new Intent(activity, lapor.class);
                intent.putExtra("jenis", "simpanan");
                intent.putExtra("agt", activity.clientId);
                activity.startActivity(intent);
            }
        }
    }
}
