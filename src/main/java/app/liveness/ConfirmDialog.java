/*
 * Builds a small, cancelable dialog with no title bar in one of two layouts, and hands each button
 * click to a listener object that carries the dialog, the caller's callback and an integer kind.
 * The first constructor gives the save and cancel buttons DialogButtonListener kinds 0 and 1. The
 * second gives the save and pin buttons HasilScanClickListener kinds 0 and 1. In both, the window
 * attributes are copied and set to wrap their content, then written back only after the buttons
 * are wired.
 */
package app.liveness;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.scan.ScanHandler;
import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.hasilscanlogin;

public final class ConfirmDialog
extends Dialog {

    public ConfirmDialog(Context context, String title, LoginCheckCallback callback) {
        super(context);
        // Drops the title bar. Android requires window features to be requested before
        // setContentView adds content, so this call must come first.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_tanya);
        this.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.getWindow().getAttributes());
        // -2 is LayoutParams.WRAP_CONTENT, so the window takes the size of the layout instead of
        // the default width.
        layoutParams.width = -2;
        layoutParams.height = -2;
        ((TextView)this.findViewById(R.id.title_info)).setText(title);
        ((TextView)this.findViewById(R.id.content_info)).setText("Apakah anda ingin menyimpan login ?");
        View saveButton = (AppCompatButton)this.findViewById(R.id.bt_simpan);
        View cancelButton = (AppCompatButton)this.findViewById(R.id.bt_batal);
        // Kind 0 on save and kind 1 on cancel select which branch DialogButtonListener.onClick
        // runs.
        saveButton.setOnClickListener(new DialogButtonListener(this, callback, 0));
        cancelButton.setOnClickListener(new DialogButtonListener(this, callback, 1));
        this.getWindow().setAttributes(layoutParams);
    }

    public ConfirmDialog(hasilscanlogin activity, String title, ScanHandler scanHandler) {
        super(activity);
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_tanyapin);
        this.setCancelable(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.getWindow().getAttributes());
        layoutParams.width = -2;
        layoutParams.height = -2;
        ((TextView)this.findViewById(R.id.title_info)).setText(title);
        ((TextView)this.findViewById(R.id.content_info)).setText("Dengan pin atau sidik jari ?");
        View saveButton = (AppCompatButton)this.findViewById(R.id.bt_simpan);
        View pinButton = (AppCompatButton)this.findViewById(R.id.bt_pin);
        // Kind 0 goes to the save button and kind 1 to the pin button, and both share the same
        // ScanHandler.
        saveButton.setOnClickListener(new HasilScanClickListener(this, scanHandler, 0));
        pinButton.setOnClickListener(new HasilScanClickListener(this, scanHandler, 1));
        this.getWindow().setAttributes(layoutParams);
    }
}
