/*
 * Drives a camera screen for reading a card barcode: a back-facing CameraView shows a preview, and
 * a blinking line sweeps over it. Preview frames pass to a ScanFrameAnalyzer and tapped pictures
 * pass to a PictureTakenListener. scanBitmap sets the scanned flag, queues a PostedTask for 500 ms
 * later and runs ML Kit barcode scanning on the bitmap. A ScanHandler receives successful results
 * and a ScanFailureListener receives errors. The switch_states preference is set in onCreate and
 * applied to the switch in onResume, which relies on that order.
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

import androidx.appcompat.widget.SwitchCompat;

import app.handlers.ScanFailureListener;
import app.liveness.PictureTakenListener;
import app.liveness.ScanFrameAnalyzer;
import app.liveness.TranslationYUpdater;
import app.scan.ScanHandler;
import app.tasks.PostedTask;

import com.otaliastudios.cameraview.CameraView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.common.InputImage;

import com.otaliastudios.cameraview.gesture.GestureAction;

import widget.SwitchListener;

import com.google.mlkit.vision.barcode.BarcodeScanning;

public class simpanan_scan extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SwitchCompat stateSwitch;
    public CameraView cameraView;
    /**
     * Begins false. Only scanBitmap writes it, to true, and nothing here clears it.
     */
    public boolean scanned = false;
    public ValueAnimator animator;
    /**
     * Created with the activity on the main thread, so its delayed tasks run on the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * Back launches MainActivity before finishing, while Up only finishes.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(simpanan_scan.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simpanan_scan);
        cameraView = findViewById(R.id.camera);

        ImageView imageView = findViewById(R.id.myImageView);
        // Making this activity the lifecycle owner lets CameraView open the camera on resume and
        // close it on pause.
        cameraView.setLifecycleOwner(this);

        Bundle extras=getIntent().getExtras();
        prefs = getSharedPreferences("id.co.ixvonex.hriskomida", Context.MODE_PRIVATE);
        stateSwitch = findViewById(R.id.gantifoto);
        prefsEditor = prefs.edit();
        getSupportActionBar().setTitle("Scan Kartu Anggota");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cameraView.setFacing(Facing.BACK);
        // A tap captures a picture, which is handed to the camera listeners registered at the end
        // of onCreate.
        cameraView.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE);
        cameraView.setEngine(Engine.CAMERA1);
        cameraView.setFrameProcessingFormat(ImageFormat.YUV_420_888);
        // apply updates the preferences in memory immediately, so onResume reads true on each new
        // launch despite defaulting to false.
        prefsEditor.putBoolean("switch_states", true);
        prefsEditor.apply();

        // Load garis scan dan beri efek blinking
        View garis = findViewById(R.id.garis);
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.kedip);
        garis.startAnimation(blinkAnimation);

        // Load animasi naikturun
        Animation naikTurunAnimation = AnimationUtils.loadAnimation(this, R.anim.naikturun);

        // Animasi naik turun dinamis
        animator = ValueAnimator.ofFloat(-200f, 200f);
        // In REVERSE mode the value climbs from -200 to 200 over 1800 ms and falls back over
        // another 1800 ms, moving linearly at about 222 units per second.
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TranslationYUpdater(garis,3));
        animator.start();


        stateSwitch.setOnCheckedChangeListener(new SwitchListener(this,5));
        cameraView.addFrameProcessor(new ScanFrameAnalyzer(this,3));
        cameraView.addCameraListener(new PictureTakenListener(this,4));
    }

    public static void scanBitmap(simpanan_scan activity, Bitmap croppedBitmap) {
        activity.scanned = true;
        // Queued before the scan request, so it runs after 500 ms no matter when ML Kit responds.
        activity.handler.postDelayed(new PostedTask(activity,26), 500);
        // A rotation of 0 means ML Kit treats the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(croppedBitmap, 0);
        // The option-less client searches all supported formats. A list with no barcodes still
        // counts as success, and only an exception reaches ScanFailureListener.
        BarcodeScanning.getClient().process(image)
                .addOnSuccessListener(new ScanHandler(activity, 17))
                .addOnFailureListener(new ScanFailureListener(activity, 10));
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
        // The false default applies only if the key is missing. The SwitchListener is notified
        // only when setChecked changes the state.
        boolean switchState = prefs.getBoolean("switch_states", false);
        stateSwitch.setChecked(switchState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // the scan line's endless animation stops with the screen
        animator.cancel();
    }
}
