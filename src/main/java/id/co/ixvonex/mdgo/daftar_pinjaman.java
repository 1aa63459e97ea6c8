/*
 * Lists a loan's mutations from the server. onCreate copies the intent's branch, loan number and
 * amount into static fields. loadPage posts a ListParamsRequest: on success, SimpananHost passes
 * the rows to MultiTaskHandler mode 15; on failure, it hides the progress bar and shows a loan
 * error toast. Paging works by size: each tap on "Muat lagi" adds 10 to pageSize and reloads the
 * list from the start.
 */
package id.co.ixvonex.mdgo;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.liveness.ListParamsRequest;
import app.liveness.MutasiAdapter;

import hosts.SimpananHost;

import network.RequestManager;

import java.util.ArrayList;

/**
 * Payments of one loan from the server, the first pageSize rows; "Muat lagi" asks for more.
 */
public class daftar_pinjaman extends AppCompatActivity {
    /**
     * Static, so the values of the most recently opened loan replace those of any earlier one.
     */
    public static String loanAmount;
    public static String cabang;
    public static String akuno;

    public int pageSize = 10;
    public ArrayList items = new ArrayList();
    public MutasiAdapter adapter;
    public RecyclerView recyclerView;
    public Button loadMoreButton;

    public static String formatAmount(String amount) {
        return daftar_simpanan.formatAmount(amount);
    }

    public static String removeMinusSign(String amount) {
        return daftar_simpanan.removeMinusSign(amount);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_pinjaman);
        cabang = getIntent().getStringExtra("cabang");
        akuno = getIntent().getStringExtra("loanno");
        loanAmount = getIntent().getStringExtra("loanamount");
        getSupportActionBar().setTitle("Mutasi " + getIntent().getStringExtra("productname"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Subtitle: client name and period joined by a dash.
        getActionBar().setSubtitle(getIntent().getStringExtra("clientname") + " - " + getIntent().getStringExtra("period"));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadMoreButton = new Button(this);
        loadMoreButton.setText("Muat lagi");
        // Requests 20, then 30 rows and so on; the whole list is fetched again, not only the new
        // rows.
        loadMoreButton.setOnClickListener(v -> {
            pageSize += 10;
            loadPage();
        });
        ((FrameLayout) recyclerView.getParent()).addView(loadMoreButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));

        loadPage();
    }

    /** Asks for the first pageSize rows; the rows come to MultiTaskHandler (mode 15), which appends them. */
    public final void loadPage() {
        // Cleared before the request, so the re-fetched rows are not added after the old ones.
        items.clear();
        ((ProgressBar) findViewById(R.id.loadingProgressBar)).setVisibility(View.VISIBLE);
        RequestManager.getQueue(this).add(new ListParamsRequest(this, ServerAddress.of("http://203.0.113.10:8585/api/mutasipinjaman"),
                new SimpananHost(this, 0), new SimpananHost(this, 0), 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
