/*
 * Combined Volley success and error listener that, after an earlier request, goes on to one of two
 * photo uploads on the liveness activity. It passes along the photo, user id, request id and
 * detail it was built with, plus an active flag. The mode fixed at construction picks between the
 * face-image upload and the withdrawal-photo upload. On success the flag is read from the response
 * body; on failure it is always false, and the upload still goes ahead.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import id.co.ixvonex.mdgo.LivenessCheckActivity;


import org.json.JSONObject;

public final class LivenessUploadCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final LivenessCheckActivity activity;
    public final byte[] photo;
    public final String userId;
    public final String requestId;
    public final String detail;

    public LivenessUploadCallback(LivenessCheckActivity activity,
                                  byte[] photo,
                                  String userId,
                                  String requestId,
                                  String detail,
                                  int mode) {
        this.mode = mode;
        this.activity = activity;
        // The photo array is kept by reference as passed, so any later change the caller makes to
        // that array is seen when the upload runs.
        this.photo = photo;
        this.userId = userId;
        this.requestId = requestId;
        this.detail = detail;
    }

    @Override
    public final void onErrorResponse(VolleyError responseError) {
        LivenessCheckActivity livenessCheckActivity;
        byte[] photo;
        String userId;
        String requestId;
        String detail;
        // The error path tests for mode 3, while the success path tests for mode 2. Any other
        // mode, including 2 here, goes to the withdrawal upload.
        switch (this.mode) {
            case 3:
                livenessCheckActivity = this.activity;
                photo = this.photo;
                userId = this.userId;
                requestId = this.requestId;
                detail = this.detail;
                livenessCheckActivity.uploadFaceImage(photo, userId, requestId, detail, false);
                break;
            default:
                livenessCheckActivity = this.activity;
                photo = this.photo;
                userId = this.userId;
                requestId = this.requestId;
                detail = this.detail;
                livenessCheckActivity.uploadWithdrawalPhoto(photo, userId, requestId, detail, false);
                break;
        }
    }

    @Override
    public final void onResponse(String response) {
        LivenessCheckActivity livenessCheckActivity;
        byte[] photo;
        String userId;
        String requestId;
        String detail;
        boolean aktif;
        int mode = this.mode;
        LivenessCheckActivity target;
        // Mode 2 goes to the face upload; every other value, including 3, goes to the withdrawal
        // upload.
        switch (mode) {
            case 2:
                target = this.activity;
                photo = this.photo;
                userId = this.userId;
                requestId = this.requestId;
                detail = this.detail;
                livenessCheckActivity = target;
                aktif = false;
                try {
                    // A body of {"aktif":true} gives true, while {} gives false through the
                    // default. A non-JSON body throws and is caught as false, so a bad reply never
                    // stops the upload.
                    aktif = new JSONObject(response).optBoolean("aktif", false);
                } catch (Exception e) {
                    aktif = false;
                }
                livenessCheckActivity.uploadFaceImage(photo, userId, requestId, detail, aktif);
                break;
            default:
                target = this.activity;
                photo = this.photo;
                userId = this.userId;
                requestId = this.requestId;
                detail = this.detail;
                livenessCheckActivity = target;
                aktif = false;
                try {
                    aktif = new JSONObject(response).optBoolean("aktif", false);
                } catch (Exception e) {
                    aktif = false;
                }
                livenessCheckActivity.uploadWithdrawalPhoto(photo, userId, requestId, detail, aktif);
                break;
        }
    }
}
