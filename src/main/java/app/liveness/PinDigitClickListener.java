/*
 * Shared click listener for several screens, where type chooses both the action and how activity
 * and source are cast. Types 0 and 1 add the clicked button's text as a PIN digit on
 * InputPinActivity or InputPinVerifikasiActivity. Type 2 dismisses a dialog and closes every
 * activity in MainActivity's task affinity. Type 3 and any other type dismiss a dialog and finish
 * hasilscanlogin or hasilscantamu respectively.
 */
package app.liveness;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import id.co.ixvonex.mdgo.InputPinActivity;
import id.co.ixvonex.mdgo.InputPinVerifikasiActivity;
import id.co.ixvonex.mdgo.MainActivity;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscantamu;

import androidx.appcompat.app.AppCompatActivity;

public final class PinDigitClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;
    /**
     * Holds the clicked Button for types 0 and 1 and a Dialog for the other types. If it does not
     * match the type, the casts in onClick throw ClassCastException.
     */
    public final KeyEvent.Callback source;

    public PinDigitClickListener(AppCompatActivity hostActivity, KeyEvent.Callback callback, int i) {
        this.type = i;
        this.activity = hostActivity;
        this.source = callback;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        KeyEvent.Callback callback = this.source;
        AppCompatActivity hostActivity = this.activity;
        switch (i) {
            case 0:
                InputPinActivity inputPinActivity = (InputPinActivity) hostActivity;
                Button button = (Button) callback;
                // Caps the PIN at four characters and ignores further presses. For example, with
                // "123" buffered, pressing 4 gives "1234", and pressing again changes nothing.
                if (inputPinActivity.pinBuffer.length() < 4) {
                    inputPinActivity.pinBuffer.append(button.getText().toString());
                    inputPinActivity.updatePinDots();
                    break;
                }
                break;
            case 1:
                InputPinVerifikasiActivity inputPinVerifikasiActivity = (InputPinVerifikasiActivity) hostActivity;
                Button button2 = (Button) callback;
                // Applies the same four-digit cap as type 0 to the verification screen's buffer.
                if (inputPinVerifikasiActivity.pinBuffer.length() < 4) {
                    inputPinVerifikasiActivity.pinBuffer.append(button2.getText().toString());
                    inputPinVerifikasiActivity.updatePinDots();
                    break;
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) hostActivity;
                Dialog exitDialog = (Dialog) callback;
                exitDialog.dismiss();
                mainActivity.finishAffinity();
                break;
            case 3:
                hasilscanlogin hasilscanlogin = (hasilscanlogin) hostActivity;
                Dialog loginDialog = (Dialog) callback;
                int loginFlag = hasilscanlogin.defaultFlag;
                loginDialog.dismiss();
                hasilscanlogin.finish();
                break;
            default:
                hasilscantamu hasilscantamu = (hasilscantamu) hostActivity;
                Dialog tamuDialog = (Dialog) callback;
                int tamuFlag = hasilscantamu.defaultFlag;
                tamuDialog.dismiss();
                hasilscantamu.finish();
                break;
        }
    }
}
