/*
 * Shows a photo instruction screen that sets up text-to-speech and keeps media volume at least
 * half of its maximum while the screen is in front. onResume raises the volume once and remembers
 * the old level; onPause and onDestroy put it back and clear the flags. Any result reaching
 * onActivityResult is passed straight on to this screen's caller before it closes.
 */
package id.co.ixvonex.mdgo;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Button;

import app.liveness.TtsInitListener;

import androidx.appcompat.app.AppCompatActivity;

public class InstruksiFotoActivity extends AppCompatActivity {

    public TextToSpeech tts;
    public boolean speechReady = false;
    public AudioManager audioManager;
    public int savedVolume = -1;
    public boolean volumeRaised = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruksi_foto);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hardware volume keys then change the media stream, the same stream onResume adjusts.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        tts = new TextToSpeech(this, new TtsInitListener(this, 0));

        Button btnLanjut = findViewById(R.id.btn_lanjut);
        btnLanjut.setOnClickListener(new com.google.android.material.datepicker.ButtonClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // volumeRaised blocks a second raise, which would overwrite savedVolume with the already
        // raised level.
        if (audioManager != null && !volumeRaised) {
            int max     = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Example: a maximum of 15 gives round(7.5) = 8, so a current level of 3 is saved and
            // raised to 8, while 8 or more is left alone; a maximum of 1 still gives a target of
            // 1.
            int target  = Math.max(1, Math.round(max * 0.5f));
            if (current < target) {
                savedVolume = current;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
                volumeRaised = true;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (audioManager != null && volumeRaised && savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            volumeRaised = false;
            // Clearing both lets the next onResume raise and save again.
            savedVolume  = -1;
        }
    }

    @Override
    public final void onDestroy() {
        // Repeats onPause's restore; the flags make it do nothing if onPause already restored.
        if (audioManager != null && volumeRaised && savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            volumeRaised = false;
            savedVolume  = -1;
        }
        super.onDestroy();
        if (tts != null) { tts.stop(); tts.shutdown(); }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are copied unchanged, so a cancelled launch also reports cancelled
        // to the caller.
        setResult(resultCode, data);
        finish();
    }
}
