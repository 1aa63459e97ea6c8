/*
 * Handles the two buttons of the liveness photo preview: one discards the captured bitmap and
 * returns to capture mode, the other uploads it. The upload path reads the scan payload and launch
 * extras from the activity's intent and compresses the bitmap to JPEG in memory. It then asks the
 * server for the face-verification configuration of the member's branch. The photo bytes and
 * identifiers travel inside the response and error callbacks, which continue from there.
 */
package app.liveness;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import id.co.ixvonex.mdgo.ServerAddress;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import id.co.ixvonex.mdgo.LivenessCheckActivity;

import java.io.ByteArrayOutputStream;

import network.RequestQueueProvider;

public final class LivenessClickListener implements View.OnClickListener {
    // 0: retake the photo, otherwise: upload the captured photo
    public final int mode;
    public final LivenessCheckActivity activity;

    public LivenessClickListener(LivenessCheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LivenessCheckActivity act = this.activity;

        switch (this.mode) {
            case 0: {
                // Clearing the bitmap before capturing is re-enabled makes a stray upload tap
                // return early instead of sending the old photo.
                act.capturedBitmap = null;
                act.previewLayout.setVisibility(View.GONE);
                act.faceGuide.setVisibility(View.VISIBLE);
                act.instructionLayout.setVisibility(View.VISIBLE);
                act.capturing = true;
                act.mainHandler.post(new ResultUiRunnable(act, 1));
                break;
            }
            default: {
                // Stops an upload when no photo has been taken or a retake has just discarded it.
                if (act.capturedBitmap == null) {
                    return;
                }

                act.previewLayout.setVisibility(View.GONE);
                act.uploadLayout.setVisibility(View.VISIBLE);
                act.uploadStatusText.setText("Mengunggah foto...");
                // Copied to a local before the UI runnable is posted, so the upload keeps this
                // bitmap even if a later retake clears the field.
                Bitmap imageBitmap = act.capturedBitmap;
                act.mainHandler.post(new ResultUiRunnable(act, 0));

                final LivenessCheckActivity activity = act;
                String mode = activity.getIntent().getStringExtra("mode");

                String hasilScan = activity.getIntent().getStringExtra("HasilScan");
                String idCabang = "";
                String acctId = "";

                // scan result is Base64 of "cabang|id"
                try {
                    // A null or non-Base64 extra is swallowed and leaves both ids empty. For
                    // example, a payload decoding to "12|3456" gives branch "12" and id "3456",
                    // and one without a pipe gives an empty id.
                    byte[] decoded = Base64.decode(hasilScan, 0);
                    String payload = new String(decoded);
                    String[] parts = payload.split("\\|");
                    idCabang = parts.length > 0 ? parts[0] : "";
                    acctId = parts.length > 1 ? parts[1] : "";
                } catch (Exception ignored) {
                }

                final String idCabangFinal = idCabang;
                final String acctIdFinal = acctId;

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compresses once at JPEG quality 80; both callbacks share the resulting bytes.
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();

                // Face-photo mode passes the name extra (empty when absent) with code 2 for the
                // response and 3 for the error. Other modes pass the savings code, or "unknown"
                // when it is missing or empty, with codes 0 and 1.
                if ("foto_muka".equals(mode)) {
                    String nama = activity.getIntent().getStringExtra("nama");
                    if (nama == null) nama = "";
                    final String namaFinal = nama;

                    String url = h5.a_2.f(ServerAddress.of("http://203.0.113.10:8585/api/faceverifyconfig/check?cabang="), idCabangFinal);

                    StringRequest request = new StringRequest(Request.Method.GET, url,
                            new LivenessUploadCallback(activity, imageBytes, idCabangFinal, acctIdFinal, namaFinal, 2),
                            new LivenessUploadCallback(activity, imageBytes, idCabangFinal, acctIdFinal, namaFinal, 3));
                    // Uses a 10-second timeout and zero retries, so a slow or failed check reaches
                    // the error callback once instead of re-sending.
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    RequestQueueProvider.get(activity.getApplicationContext()).add(request);
                } else {
                    String kodeSimpanan = activity.getIntent().getStringExtra("kode_simpanan");
                    String key = (kodeSimpanan == null || kodeSimpanan.isEmpty()) ? "unknown" : kodeSimpanan;
                    final String keyFinal = key;

                    String url = h5.a_2.f(ServerAddress.of("http://203.0.113.10:8585/api/faceverifyconfig/check?cabang="), idCabangFinal);

                    StringRequest request = new StringRequest(Request.Method.GET, url,
                            new LivenessUploadCallback(activity, imageBytes, idCabangFinal, acctIdFinal, keyFinal, 0),
                            new LivenessUploadCallback(activity, imageBytes, idCabangFinal, acctIdFinal, keyFinal, 1));
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    RequestQueueProvider.get(activity.getApplicationContext()).add(request);
                }
                break;
            }
        }
    }
}
