/*
 * Performs the two per-row actions of the withdrawal log, with type chosen at construction. Type 0
 * opens QrPenarikanActivity for an item, passing on the activity's own HasilScan extra together
 * with the item's savings type, amount and existing QR code. Any other type shows the item's photo
 * in a dialog loaded by Glide.
 */
package app.liveness;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import id.co.ixvonex.mdgo.LogPenarikanActivity;
import id.co.ixvonex.mdgo.QrPenarikanActivity;
import id.co.ixvonex.mdgo.R;

public final class WithdrawalItemActions {

    public final int type;
    public final LogPenarikanActivity activity;

    public WithdrawalItemActions(LogPenarikanActivity logPenarikanActivity, int i) {
        this.type = i;
        this.activity = logPenarikanActivity;
    }

    public final void showItemAction(WithdrawalItem item) {
        LogPenarikanActivity logPenarikanActivity = this.activity;
        switch (this.type) {
            case 0:
                Intent intent = new Intent(logPenarikanActivity, QrPenarikanActivity.class);
                intent.putExtra("HasilScan", logPenarikanActivity.getIntent().getStringExtra("HasilScan"));
                intent.putExtra("jenis_simpanan", item.jenisSimpanan);
                intent.putExtra("kode_simpanan", "");
                intent.putExtra("jumlah", item.jumlah);
                intent.putExtra("foto_path", "");
                intent.putExtra("kode_qr_existing", item.kodeQr);
                logPenarikanActivity.startActivity(intent);
                break;
            default:
                String path = item.fotoPath;
                Dialog dialog = new Dialog(logPenarikanActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_foto_penarikan);
                // The window can be null; in that case sizing is skipped and the dialog keeps its
                // default size.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // Width is 92% of the screen, truncated to whole pixels, so a 1080 px wide
                    // screen gives 993 px. Height -2 is WRAP_CONTENT, so the dialog grows to fit
                    // its content.
                    int screenWidth = (int) (logPenarikanActivity.getResources().getDisplayMetrics().widthPixels * 0.92f);
                    layoutParams.width = screenWidth;
                    layoutParams.height = -2;
                    dialog.getWindow().setAttributes(layoutParams);
                }
                ImageView imageView = dialog.findViewById(R.id.iv_foto);
                Button button = dialog.findViewById(R.id.btn_tutup_foto);
                RequestManager requestManager = Glide.getRetriever(logPenarikanActivity).get(logPenarikanActivity);
                // Builds a Drawable request on the activity's RequestManager and sets fotoPath as
                // the request model directly, with isModelSet marking the model as provided.
                RequestBuilder builder = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                builder.model = path;
                builder.isModelSet = true;
                ((RequestBuilder) builder.i()).into(imageView);
                // The close button's listener is built with this dialog.
                button.setOnClickListener(new DismissDialogListener(dialog, 4));
                dialog.show();
                break;
        }
    }
}
