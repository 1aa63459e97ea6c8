/*
 * Lists a savings account's mutations from the server. onCreate stores the branch and account
 * number in static fields, lays a bottom bar with a total text and a hidden "Muat lagi" button
 * over the list, and calls loadPage. loadPage sets offset and posts a ListParamsRequest. Success
 * goes to ScanHandler; failure goes to SimpananHost kind 1, which hides the progress bar and shows
 * a savings error toast. daftar_pinjaman uses this class's formatAmount and removeMinusSign.
 */
package id.co.ixvonex.mdgo;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.liveness.ListParamsRequest;
import app.liveness.MutasiAdapter;
import app.scan.ScanHandler;

import hosts.SimpananHost;

import network.RequestManager;

import java.util.ArrayList;

/**
 * Mutations of one savings account, a page at a time from the server; "Muat lagi" asks for the
 * next page.
 */
public class daftar_simpanan extends AppCompatActivity {
    public static String cabang;
    public static String akuno;

    /**
     * offset is copied from pageIndex on each load; limit is the page size.
     */
    public int offset = 0;
    public int limit = 10;
    public int pageIndex = 0;
    public ArrayList items = new ArrayList();
    public MutasiAdapter adapter;
    public RecyclerView recyclerView;
    public TextView totalTrxText;
    public Button loadMoreButton;

    /** Puts a dot between each group of three digits: 1500000 gives 1.500.000. */
    public static String formatAmount(String amount) {
        String digits = amount;
        String decimals = "";
        // Text after the first dot is the fraction: its trailing zeros are dropped and it follows
        // a comma, e.g. 1500000.50 gives 1.500.000,5 and 2500.00 gives 2.500.
        int dot = amount.indexOf('.');
        if (dot >= 0) {
            digits = amount.substring(0, dot);
            decimals = amount.substring(dot + 1).replaceAll("0+$", "");
        }
        StringBuilder sb = new StringBuilder(digits);
        // Dots go in from three places before the end, moving left; a number of three digits or
        // fewer, such as 999, gets none.
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return decimals.isEmpty() ? sb.toString() : sb + "," + decimals;
    }

    /**
     * Removes every minus wherever it is, e.g. -250000 gives 250000.
     */
    public static String removeMinusSign(String amount) {
        return amount.replace("-", "");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daftar_simpanan);
        cabang = getIntent().getStringExtra("cabang");
        // The intent key is spelled acountno.
        akuno = getIntent().getStringExtra("acountno");
        getSupportActionBar().setTitle("Mutasi " + getIntent().getStringExtra("productname"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setSubtitle(getIntent().getStringExtra("clientname") + " - Saldo " + getIntent().getStringExtra("balance"));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        totalTrxText = new TextView(this);
        bar.addView(totalTrxText, new LinearLayout.LayoutParams(0, -2, 1f));
        loadMoreButton = new Button(this);
        loadMoreButton.setText("Muat lagi");
        // Starts hidden; the bar goes at the bottom of the list's parent, which must be a
        // FrameLayout.
        loadMoreButton.setVisibility(View.GONE);
        loadMoreButton.setOnClickListener(v -> loadPage());
        bar.addView(loadMoreButton);
        ((FrameLayout) recyclerView.getParent()).addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        loadPage();
    }

    /** Asks for the rows from offset on; the rows come to ScanHandler, which appends them. */
    public final void loadPage() {
        offset = pageIndex;
        ((ProgressBar) findViewById(R.id.loadingProgressBar)).setVisibility(View.VISIBLE);
        RequestManager.getQueue(this).add(new ListParamsRequest(this, ServerAddress.of("http://203.0.113.10:8585/api/mutasi"),
                new ScanHandler(this, 0), new SimpananHost(this, 1), 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
