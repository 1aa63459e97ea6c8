/*
 * Collects a four-digit PIN on a keypad: onCreate reads client details from the launching intent,
 * shows the client name and gives the ten digit buttons and the delete and save buttons their
 * click listeners. Entered digits live in the public pinBuffer, which updatePinDots turns into
 * filled or empty dots, and showError puts a short red message at the top of the screen.
 */
package id.co.ixvonex.mdgo;

import com.google.android.material.snackbar.Snackbar;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.liveness.PinDigitClickListener;

import com.google.android.material.snackbar.SnackbarContentLayout;


import androidx.appcompat.app.AppCompatActivity;

import app.liveness.PinSetupClickListener;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InputPinActivity extends AppCompatActivity {

    public String clientId;
    public String cabang;
    public String clientName;
    public String androidId;

    public final StringBuilder pinBuffer = new StringBuilder();
    public String pinHint = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pin);

        // Ambil parameter dari Intent
        Bundle b   = getIntent().getExtras();
        clientId   = b.getString("clientid");
        cabang     = b.getString("cabang");
        clientName = b.getString("clientname");
        androidId  = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Set nama di atas PIN
        TextView tvNama = findViewById(R.id.tv_nama_pin);
        // Without a name the text view keeps the text the layout gives it.
        if (clientName != null && !clientName.isEmpty()) {
            tvNama.setText("Ibu " + clientName);
        }

        // Dot indicator
        findViewById(R.id.pin1);
        findViewById(R.id.pin2);
        findViewById(R.id.pin3);
        findViewById(R.id.pin4);

        // Tombol angka 0-9
        int[] btnIds = {R.id.btn0,R.id.btn1,R.id.btn2,R.id.btn3,R.id.btn4,
                R.id.btn5,R.id.btn6,R.id.btn7,R.id.btn8,R.id.btn9};
        // Each digit button gets its own listener built with the button itself and the constant 0;
        // the verification screen passes 1 in the same place.
        for (int id : btnIds) {
            Button btn = findViewById(id);
            btn.setOnClickListener(new PinDigitClickListener(this, btn, 0));
        }

        // Tombol hapus
        ImageButton btnHapus = findViewById(R.id.btn_hapus);
        // The delete and save buttons share one listener class and are told apart by 0 and 1.
        btnHapus.setOnClickListener(new PinSetupClickListener(this, 0));

        // Tombol simpan
        Button btnSimpan = findViewById(R.id.btn_simpan);
        btnSimpan.setOnClickListener(new PinSetupClickListener(this, 1));
    }

    /**
     * Dot i is filled when the buffer holds more than i characters: a length of 2 fills pin1 and
     * pin2 and empties pin3 and pin4, lengths above 4 fill all four, and 0 empties them all.
     * Anything that changes pinBuffer must call this for the dots to match.
     */
    public final void updatePinDots() {
        View[] dots = new View[]{
                findViewById(R.id.pin1), findViewById(R.id.pin2),
                findViewById(R.id.pin3), findViewById(R.id.pin4)
        };
        for (int i = 0; i < 4; i++) {
            dots[i].setBackgroundResource(
                    i < pinBuffer.length() ? R.drawable.circle_filled : R.drawable.circle_empty);
        }
    }

    public final void showError(String msg) {
        View root = findViewById(R.id.root_layout);
        Snackbar snackbar = Snackbar.make(root, msg, Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE);
        // The casts rely on the Material library's own snackbar layout, whose first child is the
        // content layout holding the message text.
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D32F2F")));
        ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setTextColor(Color.WHITE);
        // Tampilkan di bagian atas layar
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        // Layout margins are in pixels, so this gap is 48 pixels at every screen density.
        layoutParams.topMargin = 48;
        snackbarView.setLayoutParams(layoutParams);
        snackbar.show();
    }

}
