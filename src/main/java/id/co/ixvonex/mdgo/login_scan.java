/*
 * Camera screen that reads a card barcode through a back-facing CameraView while an animated line
 * sweeps across the preview. Frames go to a ScanFrameAnalyzer and tapped pictures go to a
 * PictureTakenListener. scanBitmap flags the screen as scanned, posts a RescanRunnable for 500 ms
 * later and sends the bitmap to ML Kit. Both outcomes of that request go to BarcodeResultListener,
 * with one new instance for success and another for failure. The switch state is stored under
 * switch_states, set in onCreate and restored in onResume.
 */
package id.co.ixvonex.mdgo;

import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.activity.RescanRunnable;
import androidx.appcompat.widget.SwitchCompat;

import app.liveness.BarcodeResultListener;
import app.liveness.PictureTakenListener;
import app.liveness.ScanFrameAnalyzer;
import app.liveness.TranslationYUpdater;

import com.otaliastudios.cameraview.CameraView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.common.InputImage;

import com.otaliastudios.cameraview.gesture.GestureAction;

import widget.SwitchListener;

import com.google.mlkit.vision.barcode.BarcodeScanning;

public class login_scan extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SwitchCompat stateSwitch;
    public CameraView cameraView;
    /**
     * False until scanBitmap runs, and this class never clears it.
     */
    public boolean scanned =false;
    public ValueAnimator animator;
    /**
     * Built on the main thread together with the activity, so posted work runs on the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * Back opens MainActivity before finishing, whereas the Up arrow only finishes.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(login_scan.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simpanan_scan);
        cameraView = findViewById(R.id.camera);

        ImageView imageView = findViewById(R.id.myImageView);
        // Tying the CameraView to this lifecycle lets it open and close the camera along with the
        // activity's resume and pause.
        cameraView.setLifecycleOwner(this);

        prefs = getSharedPreferences("id.co.ixvonex.hriskomida", Context.MODE_PRIVATE);
        stateSwitch = findViewById(R.id.gantifoto);
        prefsEditor = prefs.edit();
        getSupportActionBar().setTitle("Scan Kartu Anggota");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cameraView.setFacing(Facing.BACK);
        // Tapping the preview takes a picture, which reaches the PictureTakenListener registered
        // below.
        cameraView.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE);
        cameraView.setEngine(Engine.CAMERA1);
        cameraView.setFrameProcessingFormat(ImageFormat.YUV_420_888);
        // onResume reads this key with a default of false, but apply updates memory immediately,
        // so the switch comes up checked on each launch.
        prefsEditor.putBoolean("switch_states", true);
        prefsEditor.apply();

        // Load garis scan dan beri efek blinking
        View garis = findViewById(R.id.garis);
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.kedip);
        garis.startAnimation(blinkAnimation);

        // Animasi naik turun dinamis
        animator = ValueAnimator.ofFloat(-200f, 200f);
        // With REVERSE repetition, one sweep from -200 to 200 takes 1800 ms and the return takes
        // another 1800 ms. The linear interpolator keeps the pace even.
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TranslationYUpdater(garis,1));
        animator.start();


        stateSwitch.setOnCheckedChangeListener(new SwitchListener(this,3));
        cameraView.addFrameProcessor(new ScanFrameAnalyzer(this,1));
        cameraView.addCameraListener(new PictureTakenListener(this,2));
    }

    public static void scanBitmap(login_scan activity, Bitmap croppedBitmap) {
        activity.scanned = true;
        // Scheduled before the scan begins, so it runs after 500 ms regardless of when ML Kit
        // answers.
        activity.handler.postDelayed(new RescanRunnable(activity,16), 500);
        InputImage image = InputImage.fromBitmap(croppedBitmap, 0);
        // The default client scans every supported format. Success delivers a possibly empty list
        // and failure delivers an exception, each to its own BarcodeResultListener.
        BarcodeScanning.getClient().process(image)
                .addOnSuccessListener(new BarcodeResultListener(activity))
                .addOnFailureListener(new BarcodeResultListener(activity));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean switchState = prefs.getBoolean("switch_states", false);
        // setChecked fires the SwitchListener only if this value differs from the current state.
        stateSwitch.setChecked(switchState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // the scan line's endless animation stops with the screen
        animator.cancel();
    }
}
