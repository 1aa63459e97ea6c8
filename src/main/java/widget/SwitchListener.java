/*
 * Handles a toggle for one of several screens chosen by kind, with target cast to that screen's
 * type. Kind 0 forwards the change to the listener held in the Chip's field A, when one is set.
 * Kind 1 resets the liveness check screen and flips the camera, but only when the checked state
 * really changes. Kinds 2 to 5 and any other value share one pattern: checked selects the back
 * camera, unchecked the front, and the inverse of isChecked is saved under switch_states.
 */
package widget;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import com.otaliastudios.cameraview.controls.Facing;
import id.co.ixvonex.mdgo.LivenessCheckActivity;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.login_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;
import id.co.ixvonex.mdgo.tamu_scan;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public SwitchListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Facing back;
        SharedPreferences.Editor editor;
        // Both facings are fetched before the switch; the default branch reuses back as the chosen
        // facing.
        Facing front = Facing.FRONT;
        back = Facing.BACK;
        switch (kind) {
            case 0:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).A;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 1:
                // 'this.target' is LivenessCheckActivity
                LivenessCheckActivity livenessActivity = (LivenessCheckActivity) this.target;
                // Only a real change acts, so a repeated event with the same state does nothing.
                if (livenessActivity.isBusy != isChecked) {
                    livenessActivity.isBusy = isChecked;
                    // Clears the captured bitmap and capture flag, hides the upload and preview
                    // layouts, and shows the face guide and instructions, returning the screen to
                    // its pre-capture state before the camera flips.
                    livenessActivity.capturedBitmap = null;
                    livenessActivity.capturing = false;
                    livenessActivity.uploadLayout.setVisibility(View.GONE);
                    livenessActivity.previewLayout.setVisibility(View.GONE);
                    livenessActivity.faceGuide.setVisibility(View.VISIBLE);
                    livenessActivity.instructionLayout.setVisibility(View.VISIBLE);
                    livenessActivity.resetState();
                    // isBusy true selects the back camera and false the front. For example,
                    // checking the switch sets isBusy true, so true ^ true is false and back is
                    // chosen.
                    livenessActivity.cameraView.setFacing(true ^ livenessActivity.isBusy ? front : back);
                    return;
                }
                return;
            case 2:
                info_scan infoScan = (info_scan) this.target;
                if (isChecked) {
                    infoScan.cameraView.setFacing(back);
                    editor = infoScan.prefsEditor;
                } else {
                    infoScan.cameraView.setFacing(front);
                    editor = infoScan.prefsEditor;
                }
                // Saves the opposite of isChecked, so true under switch_states means the front
                // camera was chosen; apply writes it to storage asynchronously.
                editor.putBoolean("switch_states", !isChecked);
                infoScan.prefsEditor.apply();
                return;
            case 3:
                login_scan loginScan = (login_scan) this.target;
                if (isChecked) {
                    loginScan.cameraView.setFacing(back);
                    editor = loginScan.prefsEditor;
                } else {
                    loginScan.cameraView.setFacing(front);
                    editor = loginScan.prefsEditor;
                }
                // Stored inverted, as on the other scan screens: false when the back camera is on.
                editor.putBoolean("switch_states", !isChecked);
                loginScan.prefsEditor.apply();
                return;
            case 4:
                pinjaman_scan pinjamanScan = (pinjaman_scan) this.target;
                if (isChecked) {
                    pinjamanScan.cameraView.setFacing(back);
                    editor = pinjamanScan.prefsEditor;
                } else {
                    pinjamanScan.cameraView.setFacing(front);
                    editor = pinjamanScan.prefsEditor;
                }
                // Stored inverted, as on the other scan screens: false when the back camera is on.
                editor.putBoolean("switch_states", !isChecked);
                pinjamanScan.prefsEditor.apply();
                return;
            case 5:
                simpanan_scan simpananScan = (simpanan_scan) this.target;
                if (isChecked) {
                    simpananScan.cameraView.setFacing(back);
                    editor = simpananScan.prefsEditor;
                } else {
                    simpananScan.cameraView.setFacing(front);
                    editor = simpananScan.prefsEditor;
                }
                // Stored inverted, as on the other scan screens: false when the back camera is on.
                editor.putBoolean("switch_states", !isChecked);
                simpananScan.prefsEditor.apply();
                return;
            default:
                tamu_scan tamuScan = (tamu_scan) this.target;
                // Reassigning back when unchecked makes the single setFacing call below choose the
                // front camera, matching the if/else of the other scan cases.
                if (!isChecked) {
                    back = front;
                }
                tamuScan.cameraView.setFacing(back);
                tamuScan.prefsEditor.putBoolean("switch_states", !isChecked);
                tamuScan.prefsEditor.apply();
                return;
        }
    }
}
