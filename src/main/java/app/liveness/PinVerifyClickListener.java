/*
 * Handles backspace and confirm on the PIN verification screen. A four-digit entry equal to
 * userPin opens the result screen chosen by tujuan, passing kodec as HasilScan, then sets a token
 * expiry five minutes ahead and finishes. A wrong PIN clears the buffer. Before navigating, kodec
 * is decoded into a branch and a client id, which are given to an EventLogMapper attached to a
 * Firebase Messaging task.
 */
package app.liveness;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;

import androidx.activity.MergedRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import id.co.ixvonex.mdgo.InputPinVerifikasiActivity;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;

import k1.EventLogMapper;
import com.google.firebase.FirebaseApp;

public final class PinVerifyClickListener implements View.OnClickListener {

    public final int type;
    public final InputPinVerifikasiActivity activity;

    public PinVerifyClickListener(InputPinVerifikasiActivity inputPinVerifikasiActivity, int i) {
        this.type = i;
        this.activity = inputPinVerifikasiActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        InputPinVerifikasiActivity inputPinVerifikasiActivity = this.activity;
        switch (i) {
            case 0:
                StringBuilder sb = inputPinVerifikasiActivity.pinBuffer;
                // Backspace is ignored when the buffer is empty.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    inputPinVerifikasiActivity.updatePinDots();
                    break;
                }
                break;
            default:
                StringBuilder sb2 = inputPinVerifikasiActivity.pinBuffer;
                // Fewer than four digits shows an error without clearing what was typed.
                if (sb2.length() < 4) {
                    inputPinVerifikasiActivity.showError("PIN harus 4 angka");
                } else if (sb2.toString().equals(inputPinVerifikasiActivity.userPin)) {
                    try {
                        // kodec is Base64 text whose decoded form holds '|'-separated fields.
                        // Field 0 is used as the branch and field 1 as the client id.
                        String decoded = new String(Base64.decode(inputPinVerifikasiActivity.kodec, 0));
                        if (decoded.split("\\|").length >= 2) {
                            String branch = decoded.split("\\|")[0];
                            // Slashes in the client id become dashes, so "A/12" becomes "A-12".
                            String clientId = decoded.split("\\|")[1].replace("/", "-");
                            FirebaseMessaging instance;
                            // The instance is obtained under the FirebaseMessaging class lock,
                            // using the default FirebaseApp.
                            synchronized (FirebaseMessaging.class) {
                                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                            }
                            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                            // The task is completed by work run on the messaging instance's init
                            // executor. EventLogMapper, built with the activity, branch and client
                            // id, runs only if that task succeeds.
                            instance.initExecutor.execute(new MergedRunnable(13, instance, taskCompletionSource));
                            taskCompletionSource.getTask().addOnSuccessListener(new EventLogMapper(inputPinVerifikasiActivity, branch, clientId, 6));
                        }
                    } catch (Exception e) {
                    }
                    String destination = inputPinVerifikasiActivity.tujuan;
                    Intent intent = null;
                    // tujuan selects the result screen from four values: simpanan, pinjaman,
                    // profil or login.
                    if (destination.equals("simpanan")) {
                        intent = new Intent(inputPinVerifikasiActivity, hasilscansimpanan.class);
                    } else if (destination.equals("pinjaman")) {
                        intent = new Intent(inputPinVerifikasiActivity, hasilscanpinjaman.class);
                    } else if (destination.equals("profil")) {
                        intent = new Intent(inputPinVerifikasiActivity, hasilscaninfo.class);
                    } else if (destination.equals("login")) {
                        intent = new Intent(inputPinVerifikasiActivity, hasilscanlogin.class);
                    }
                    intent.putExtra("HasilScan", inputPinVerifikasiActivity.kodec);
                    inputPinVerifikasiActivity.startActivity(intent);
                    // 300000 ms is five minutes after verification, stored as an expiry time in
                    // epoch milliseconds.
                    long currentTimeMillis = System.currentTimeMillis() + 300000;
                    SharedPreferences.Editor edit = inputPinVerifikasiActivity.prefs.edit();
                    edit.putLong("token_expire", currentTimeMillis);
                    edit.apply();
                    inputPinVerifikasiActivity.finish();
                } else {
                    inputPinVerifikasiActivity.showError("PIN salah. Coba lagi.");
                    // A wrong PIN clears the whole buffer, so the next attempt starts from the
                    // first digit.
                    sb2.setLength(0);
                    inputPinVerifikasiActivity.updatePinDots();
                }
                break;
        }
    }
}
