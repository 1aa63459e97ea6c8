/*
 * Checks an entered PIN on the same keypad as the setup screen, but takes its data from the app's
 * private shared preferences: the stored PIN, kodec and client name, plus a "tujuan" value from
 * the launching intent. Digit, delete and save buttons get listeners holding this activity, and
 * the entered digits sit in the public pinBuffer, which updatePinDots shows as dots. showError
 * shows a red snackbar at the top of the screen.
 */
package id.co.ixvonex.mdgo;

import com.google.android.material.snackbar.Snackbar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.liveness.PinDigitClickListener;
import app.liveness.PinVerifyClickListener;

import com.google.android.material.snackbar.SnackbarContentLayout;


import androidx.appcompat.app.AppCompatActivity;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InputPinVerifikasiActivity extends AppCompatActivity {

    public final StringBuilder pinBuffer = new StringBuilder();
    public String userPin;
    public String kodec;
    public String tujuan;
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cek_pin);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The intent must carry extras; with none, getExtras returns null and this line throws.
        tujuan = extras.getString("tujuan");

        prefs    = getSharedPreferences("id.co.ixvonex.mdgo", MODE_PRIVATE);
        // Missing keys read as empty strings rather than null, so these fields can be used as
        // strings without a null test.
        userPin  = prefs.getString("user_pin", "");
        kodec    = prefs.getString("kodec",    "");

        // Tampilkan nama client
        TextView tvNamaPin = findViewById(R.id.tv_nama_pin);
        String clientName  = prefs.getString("clientname", "");
        // The name comes from preferences here, not from the intent as on the setup screen, so it
        // appears only once something has stored "clientname".
        if (!clientName.isEmpty()) tvNamaPin.setText("Ibu " + clientName);

        findViewById(R.id.pin1);
        findViewById(R.id.pin2);
        findViewById(R.id.pin3);
        findViewById(R.id.pin4);

        // Tombol angka
        int[] btnIds = {
                R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
                R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9
        };
        for (int btnId : btnIds) {
            Button btn = findViewById(btnId);
            // Same digit listener class as the setup screen, with 1 as its last argument where
            // that screen passes 0.
            btn.setOnClickListener(new PinDigitClickListener(this, btn, 1));
        }

        ImageButton btnHapus = findViewById(R.id.btn_hapus);
        // 0 marks the delete button and 1 the save button for the one listener class.
        btnHapus.setOnClickListener(new PinVerifyClickListener(this, 0));

        Button btnSimpan = findViewById(R.id.btn_simpan);
        btnSimpan.setOnClickListener(new PinVerifyClickListener(this, 1));
    }

    public final void updatePinDots() {
        View[] dots = {
                findViewById(R.id.pin1),
                findViewById(R.id.pin2),
                findViewById(R.id.pin3),
                findViewById(R.id.pin4)
        };
        // Example: after three digits, dots one to three are filled and the fourth is empty; an
        // empty buffer clears all four.
        for (int i = 0; i < 4; i++) {
            if (i < pinBuffer.length()) {
                dots[i].setBackgroundResource(R.drawable.circle_filled);
            } else {
                dots[i].setBackgroundResource(R.drawable.circle_empty);
            }
        }
    }

    public final void showError(String msg) {
        View root = findViewById(R.id.root_layout);
        Snackbar snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        // Depends on the snackbar's default layout: its first child must be the content layout,
        // and its parent a CoordinatorLayout for the layout-params cast below to succeed.
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D32F2F")));
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(Color.WHITE);
        // Tampilkan di bagian atas layar
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        // Margin is in pixels, not density-independent units.
        layoutParams.topMargin = 48;
        snackbarView.setLayoutParams(layoutParams);
        snackbar.show();
    }
}
