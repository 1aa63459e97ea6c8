/*
 * Carries out the two per-row actions of the withdrawal log screen. Mode 1 opens
 * QrPenarikanActivity for the row, passing its existing QR code. Any other mode shows the row's
 * photo in a dialog sized to the screen width, loaded with Glide.
 */
package app.liveness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import id.co.ixvonex.mdgo.LogHariIniActivity;
import id.co.ixvonex.mdgo.QrPenarikanActivity;
import id.co.ixvonex.mdgo.R;

import model.SavingsItem;

/**
 * Aksi untuk item log penarikan: mode 1 membuka QR penarikan, mode lain menampilkan foto penarikan.
 */
public final class PenarikanItemAction {
    public final int mode;
    public final LogHariIniActivity activity;

    public PenarikanItemAction(LogHariIniActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void handle(SavingsItem item) {
        switch (this.mode) {
            case 1: {
                LogHariIniActivity activity = this.activity;
                Intent intent = new Intent(activity, QrPenarikanActivity.class);
                // The scan result comes from the log screen, while the row supplies type, amount,
                // QR code and name.
                intent.putExtra("HasilScan", activity.scanResult);
                intent.putExtra("jenis_simpanan", item.jenisSimpanan);
                // kode_simpanan and foto_path are always sent as empty strings from this path.
                intent.putExtra("kode_simpanan", "");
                intent.putExtra("jumlah", item.jumlah);
                intent.putExtra("foto_path", "");
                intent.putExtra("kode_qr_existing", item.kodeQr);
                intent.putExtra("nama_override", item.nama);
                activity.startActivity(intent);
                break;
            }
            default: {
                LogHariIniActivity activity = this.activity;
                String photoPath = item.fotoUrl;
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The no-title feature is requested before setContentView, since Android requires
                // window features to be set before content is added.
                dialog.setContentView(R.layout.dialog_foto_penarikan);
                Window window = dialog.getWindow();
                // Without a window the sizing is skipped and the dialog shows at its default size.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // Lebar dialog 92% dari lebar layar.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // Copying the current attributes keeps everything except the width and height
                    // overridden below.
                    params.copyFrom(window.getAttributes());
                    // On a 1080-pixel-wide screen this is 1080 × 0.92 = 993.6, truncated to 993
                    // pixels.
                    params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.92F);
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
                ImageView fotoView = dialog.findViewById(R.id.iv_foto);
                View closeButton = dialog.findViewById(R.id.btn_tutup_foto);
                RequestBuilder<Drawable> request = Glide.with(activity).load(photoPath);
                ((RequestBuilder<Drawable>) request.i()).into(fotoView);
                // Any mode of DismissDialogListener just dismisses, so 2 only picks a branch.
                closeButton.setOnClickListener(new DismissDialogListener(dialog, 2));
                dialog.show();
                break;
            }
        }
    }
}
