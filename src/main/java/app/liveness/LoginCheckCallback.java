/*
 * Reacts to a login-status check for the hasilscanlogin activity and decides what expired flag the
 * face-photo step receives. A not-found result reloads the page header and shows an alert. A
 * status of "login" from another device is blocked by a warning dialog. Otherwise the status and
 * the stored token expiry set the flag passed to hasilscanlogin.fotomuka.
 */
package app.liveness;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.login.LoginCallback;
import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.hasilscanlogin;

public final class LoginCheckCallback
implements LoginCallback {
    public final String nama;
    public final hasilscanlogin activity;

    public LoginCheckCallback(hasilscanlogin activity, String nama) {
        this.activity = activity;
        this.nama = nama;
    }

    @Override
    public final void onNotFound(String message) {
        int classInit = hasilscanlogin.defaultFlag;
        hasilscanlogin activity = this.activity;
        activity.loadpageheader();
        activity.showalert(activity.clientName);
    }

    @Override
    public final void onStatus(String status, String deviceId, String info, String namaCabang) {
        // Status words are compared case-insensitively, so "LOGIN" and "Tidak" also match.
        boolean isLogin = "login".equalsIgnoreCase(status);
        boolean expired = false;
        hasilscanlogin activity = this.activity;
        if (isLogin) {
            // A null deviceId never equals the local id, so it also leads to the warning.
            if (!activity.androidId.equals(deviceId)) {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_warning);
                // The dialog cannot be cancelled, so the only way out is the OK button and its
                // PinDigitClickListener of kind 3.
                dialog.setCancelable(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    dialog.getWindow().setAttributes(layoutParams);
                }
                ((TextView)dialog.findViewById(R.id.title_warning)).setText("Akses Ditolak");
                ((TextView)dialog.findViewById(R.id.content_warning)).setText("Akun ini sudah login di handphone lain.\n\nJika ingin mereset handphone, hubungi petugas pendamping.");
                ((AppCompatButton)dialog.findViewById(R.id.bt_ok_warning)).setOnClickListener(new PinDigitClickListener(activity, dialog, 3));
                dialog.show();
                return;
            }
            // On the same device, the branch name is saved and bersued is set before fotomuka runs
            // with expired still false.
            activity.prefs.edit().putString("nama_cabang", namaCabang).apply();
            activity.bersued = true;
        } else {
            if ("tidak".equalsIgnoreCase(status)) {
                // A missing key reads as 0, so with no saved token the check below yields expired
                // = true. A token saved by DialogButtonListener counts as fresh for 5 minutes:
                // saved at t, a check at t + 200000 ms gives false.
                long tokenExpire = activity.prefs.getLong("token_expire", 0L);
                if (System.currentTimeMillis() > tokenExpire) {
                    expired = true;
                }
            } else {
                // Any status other than "login" or "tidak" goes straight to fotomuka as expired.
                hasilscanlogin.fotomuka(activity, true);
                return;
            }
        }
        hasilscanlogin.fotomuka(activity, expired);
    }

    @Override
    public final void onError() {
        // A failed check is treated the same as an expired token.
        hasilscanlogin.fotomuka(this.activity, true);
    }
}
