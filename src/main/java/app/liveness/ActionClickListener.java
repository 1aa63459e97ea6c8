/*
 * Handles clicks for three unrelated screens, chosen by mode and by the three Object fields set in
 * the constructor. Mode 0 closes a dialog and starts an activity. Mode 1 collects the pending
 * withdrawals from a list, packs them as gzip-compressed, Base64-encoded JSON and hands the text
 * to the log screen's QR dialog. Other modes mark a tapped balance row as selected in the adapter.
 * They then update the withdrawal form on the adapter's listener target, capping the amount at the
 * balance less 2000.
 */
package app.liveness;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import id.co.ixvonex.mdgo.LogHariIniActivity;
import id.co.ixvonex.mdgo.PenarikanActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import model.SavingsItem;

/**
 * mode sets the types of owner, payload and item. Mode 0 expects Dialog, activity and Intent. Mode
 * 1 expects LogHariIniActivity, a List of SavingsItem and a SavingsItem. Any other mode expects
 * WithdrawalAdapter, SaldoViewHolder and SaldoItem. A mismatch throws
 * ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object item;
    public final Object owner;
    public final Object payload;
    public final int mode;

    public ActionClickListener(Object owner, Object payload, Object item, int i) {
        this.mode = i;
        this.owner = owner;
        this.payload = payload;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        Object item = this.item;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0: {
                Dialog dialog = (Dialog) owner;
                AppCompatActivity activity = (AppCompatActivity) payload;
                Intent intent = (Intent) item;
                dialog.dismiss();
                activity.startActivity(intent);
                return;
            }
            case 1: {
                LogHariIniActivity activity = (LogHariIniActivity) owner;
                List items = (List) payload;
                SavingsItem savingsItem = (SavingsItem) item;
                String cabang = savingsItem.cabang;
                String center = savingsItem.center;
                try {
                    // Today's date in the default time zone and locale, as eight digits
                    // year-month-day; it goes into the tgl field.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    String today = simpleDateFormat.format(new Date());
                    JSONObject root = new JSONObject();
                    root.put("v", 1);
                    root.put("tgl", today);
                    root.put("cabang", cabang);
                    root.put("center", center);
                    JSONArray entries = new JSONArray();
                    // Unchecked cast: a list element that is not a SavingsItem throws
                    // ClassCastException, which the catch below turns into a failure toast.
                    for (SavingsItem entry : (List<SavingsItem>) items) {
                        // Only rows whose status equals pending, ignoring case, are exported; a
                        // null status is skipped because equalsIgnoreCase returns false for null.
                        if ("pending".equalsIgnoreCase(entry.status)) {
                            JSONObject entryJson = new JSONObject();
                            entryJson.put("clientid", entry.clientId);
                            String accountNo;
                            // A missing savings code becomes an empty accountno rather than
                            // dropping the key, since JSONObject.put with a null value removes the
                            // mapping.
                            if (entry.kodeSimpanan == null) {
                                accountNo = "";
                            } else {
                                accountNo = entry.kodeSimpanan;
                            }
                            entryJson.put("accountno", accountNo);
                            entryJson.put("jenis", entry.jenisSimpanan);
                            entryJson.put("jumlah", entry.jumlah);
                            entries.put(entryJson);
                        }
                    }
                    // With no pending rows the user gets a toast and no QR dialog opens; the data
                    // key is never added.
                    if (entries.length() == 0) {
                        Toast.makeText(activity, "Tidak ada penarikan pending", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    root.put("data", entries);
                    String json = root.toString();
                    // Payload QR: JSON yang di-gzip lalu di-Base64.
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(output);
                    gzip.write(json.getBytes("UTF-8"));
                    // Closing the gzip stream writes its trailer, so it must happen before
                    // output.toByteArray or the bytes would be an incomplete archive.
                    gzip.close();
                    // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
                    String encoded = Base64.encodeToString(output.toByteArray(), 2);
                    activity.showQrDialog(entries.length(), encoded);
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "Gagal membuat QR: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                WithdrawalAdapter adapter = (WithdrawalAdapter) owner;
                SaldoViewHolder holder = (SaldoViewHolder) payload;
                SaldoItem account = (SaldoItem) item;
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                // The old row is redrawn only when its position is zero or more, so a negative
                // starting value redraws nothing; the new position is always redrawn.
                if (previousPosition >= 0) {
                    adapter.notifyItemChanged(previousPosition);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                // Selection state and the form views live on the adapter listener's target, which
                // must be a PenarikanActivity.
                PenarikanActivity penarikanActivity = (PenarikanActivity) adapter.listener.target;
                penarikanActivity.selectedItem = account;
                // Maksimal penarikan adalah saldo dikurangi 2000.
                long maxWithdrawal = account.balance - 2000L;
                // For a balance of 50000 the cap is 48000 and input is enabled; at a balance of
                // 2000 or less the cap is zero or negative and input is disabled.
                if (maxWithdrawal <= 0L) {
                    penarikanActivity.tvSelectedInfo.setText("Saldo tidak mencukupi untuk penarikan");
                    penarikanActivity.tvMaxTarik.setText("");
                    penarikanActivity.etJumlah.setEnabled(false);
                } else {
                    penarikanActivity.tvSelectedInfo.setText("Dipilih: " + account.name);
                    penarikanActivity.tvMaxTarik.setText("Maks. penarikan: Rp " + penarikanActivity.formatNumber(maxWithdrawal));
                    penarikanActivity.etJumlah.setEnabled(true);
                    penarikanActivity.etJumlah.setText("");
                    penarikanActivity.etJumlah.requestFocus();
                }
                // Submit is disabled after every selection in both branches; this listener never
                // enables it.
                penarikanActivity.btnSubmit.setEnabled(false);
                return;
            }
        }
    }
}
