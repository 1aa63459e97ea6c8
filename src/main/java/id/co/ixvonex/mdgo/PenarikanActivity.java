/*
 * Lets a member pick a savings entry and enter a withdrawal amount. onCreate reads cabang,
 * clientId and an optional name from the Base64 "HasilScan" extra. It then wires the list adapter,
 * the amount watcher and the submit button, and loads savings with a GET whose response and error
 * both go to SimpananResponseCallback.
 */
package id.co.ixvonex.mdgo;

import com.android.volley.Request;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import liveness.DialogOkListener;
import liveness.JumlahTextWatcher;
import app.liveness.SaldoItem;
import liveness.SimpananResponseCallback;
import app.liveness.WithdrawalAdapter;

import app.dispatch.TaskSwitchCallback;

import network.RequestManager;

import android.app.AlertDialog;
import base.HostActivity;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

public class PenarikanActivity extends HostActivity {
    public TextView tvNama, tvClientId, tvSelectedInfo, tvMaxTarik;
    public EditText etJumlah;
    public Button btnSubmit;
    public RecyclerView rvSimpanan;

    public WithdrawalAdapter adapter;
    public String cabang, clientId;
    /**
     * A raw list; this same object is passed to the adapter in onCreate.
     */
    public final ArrayList items = new ArrayList<>();
    public SaldoItem selectedItem = null;
    public String jumlahDummy = "";


    /**
     * Not cancelable, so back and outside taps do nothing; the OK button, handled by
     * DialogOkListener, is the only way out.
     */
    public final void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogOkListener(this, 4));
        builder.create().show();
    }

    /**
     * For a non-negative num, inserts a dot every three digits counting from the right, walking
     * the insert positions leftward so earlier inserts do not shift later ones. For 1234567,
     * inserting at 4 gives "1234.567", then at 1 gives "1.234.567". For 999 there is no position
     * above 0, so it stays unchanged.
     */
    public final String formatNumber(long num) {
        String s = Long.toString(num);
        StringBuilder sb = new StringBuilder(s);
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_penarikan);
        getSupportActionBar().setTitle("Penarikan Simpanan");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.tvNama = findViewById(R.id.tv_nama);
        this.tvClientId = findViewById(R.id.tv_clientid);
        this.tvSelectedInfo = findViewById(R.id.tv_selected_info);
        this.tvMaxTarik = findViewById(R.id.tv_max_tarik);
        this.etJumlah = findViewById(R.id.et_jumlah);
        this.btnSubmit = findViewById(R.id.btn_submit);
        this.rvSimpanan = findViewById(R.id.rv_simpanan);

        // Needs at least two fields. A third field, when present, is shown as the name; otherwise
        // the client id is shown in its place.
        String raw = getIntent().getExtras().getString("HasilScan");
        String decoded = new String(Base64.decode(raw, Base64.DEFAULT));
        String[] parts = decoded.split("\\|");
        this.cabang  = parts[0];
        this.clientId = parts[1];

        String nama = parts.length > 2 ? parts[2] : clientId;
        tvNama.setText(nama);
        tvClientId.setText(clientId);

        // Inisialisasi adapter baru dengan callback klik
        adapter = new WithdrawalAdapter(items, new TaskSwitchCallback(this, 17));
        rvSimpanan.setLayoutManager(new LinearLayoutManager(1));
        rvSimpanan.setAdapter(adapter);

        etJumlah.addTextChangedListener(new JumlahTextWatcher(this));

        btnSubmit.setOnClickListener(new com.google.android.material.datepicker.ButtonClickListener(this, 7));

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Memuat data simpanan...");
        dialog.setCancelable(false);
        dialog.show();

        // clientId and cabang are appended as they are, without encoding.
        String url = ServerAddress.of("http://203.0.113.10:8585/api/simpananmongo?scan=") + clientId + "&cabang=" + cabang;

        // The same callback class fills both Volley slots, so it receives both the response and
        // the error, each time together with the progress dialog.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new SimpananResponseCallback(this, dialog),
                new SimpananResponseCallback(this, dialog));
        RequestManager.getQueue(this).add(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this fixed id closes the screen; any other item goes to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
