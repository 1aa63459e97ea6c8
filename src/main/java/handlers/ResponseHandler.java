/*
 * Copies the server's withdrawal statuses onto this device's log and reloads it, or logs the
 * server's answer. With kind 6 it reads a JSON array of log rows and writes each row's status onto
 * the row of the local log_hari_ini table with the same kode_qr, which is the table where
 * QrPenarikanActivity stores its pending rows. It then has the activity of the PenarikanItemAction
 * in extra reload today's log. Every other kind only writes the answer to the debug log, labelled
 * with extra.
 */
package handlers;

import com.android.volley.Response;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.liveness.PenarikanItemAction;
import data.LogDatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/** Server answers of the withdrawal helper: 6 the member's withdrawal log, 8 the branch check. */
public final class ResponseHandler implements Response.Listener<String> {
    /**
     * 6 selects the log sync; any other value only logs the answer.
     */
    public final int kind;
    /**
     * Must be a Context when kind is 6, because it opens the log database.
     */
    public final Object owner;
    public final Object extra;

    public ResponseHandler(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onResponse(String response) {
        switch (this.kind) {
            case 6: {
                // today's local log rows take the status the server has for their QR code
                try {
                    JSONArray rows = new JSONArray(response);
                    LogDatabaseHelper helper = new LogDatabaseHelper((Context) this.owner);
                    SQLiteDatabase db = helper.getWritableDatabase();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        String kodeQr = row.optString("kode_qr", "");
                        // A row without kode_qr cannot be matched and is skipped; a row with no
                        // status writes "-".
                        if (kodeQr.isEmpty()) continue;
                        ContentValues values = new ContentValues();
                        values.put("status", row.optString("status", "-"));
                        // Changes only rows already stored on this device; a server row whose code
                        // has no local row changes nothing.
                        db.update("log_hari_ini", values, "kode_qr = ?", new String[]{kodeQr});
                    }
                    helper.close();
                } catch (Exception e) {
                    Log.e("PenarikanHelper", "cekLog: " + e.getMessage());
                }
                // Also reached after a parse or database failure, so the list then reloads from
                // whatever the table already holds.
                if (this.extra != null) {
                    ((PenarikanItemAction) this.extra).activity.loadTodayLog();
                }
                return;
            }
            default: {
                Log.d("PenarikanHelper", "cekCabang " + this.extra + ": " + response);
                return;
            }
        }
    }
}
