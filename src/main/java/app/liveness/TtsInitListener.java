/*
 * Finishes text-to-speech setup once the engine reports it is ready, for either the photo
 * instruction screen or the liveness check screen. Both paths set Indonesian and record in the
 * activity whether speech is usable. Only the instruction screen then reads its spoken
 * instructions right away.
 */
package app.liveness;

import androidx.appcompat.app.AppCompatActivity;
import android.speech.tts.TextToSpeech;

import id.co.ixvonex.mdgo.InstruksiFotoActivity;
import id.co.ixvonex.mdgo.LivenessCheckActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    // 0: photo instruction screen, otherwise: liveness check screen
    public final int kind;
    public final AppCompatActivity target;

    public TtsInitListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInit(int status) {
        boolean ok;
        int failed;
        switch (this.kind) {
            case 0: {
                InstruksiFotoActivity t = (InstruksiFotoActivity) this.target;
                // On an engine failure the method returns before touching the flag, which keeps
                // whatever value the activity gave it.
                if (status != TextToSpeech.SUCCESS) {
                    return;
                }

                // setLanguage reports missing data or an unsupported locale through its return
                // code; any other code counts as usable.
                int k = t.tts.setLanguage(new Locale("id", "ID"));
                ok = k != TextToSpeech.LANG_MISSING_DATA && k != TextToSpeech.LANG_NOT_SUPPORTED;
                t.speechReady = ok;
                if (ok) {
                    t.tts.setSpeechRate(0.92f);
                    t.tts.setPitch(1.0f);
                    if (t.speechReady) {
                        // stop and QUEUE_FLUSH drop anything already queued, then each QUEUE_ADD
                        // line plays after the one before. The distinct utterance ids let a
                        // progress listener tell the lines apart.
                        t.tts.stop();
                        t.tts.speak("Sebelum memulai pengambilan foto.", TextToSpeech.QUEUE_FLUSH, null, "instruksi_awal");
                        t.tts.speak("Kenakan pakaian yang sopan.", TextToSpeech.QUEUE_ADD, null, "instruksi_1");
                        t.tts.speak("Jangan gerakkan handphone saat proses berjalan.", TextToSpeech.QUEUE_ADD, null, "instruksi_2");
                        t.tts.speak("Ikuti setiap instruksi pengecekan.", TextToSpeech.QUEUE_ADD, null, "instruksi_3");
                        t.tts.speak("Pastikan pencahayaan cukup.", TextToSpeech.QUEUE_ADD, null, "instruksi_4");
                        t.tts.speak("Jika ibu sudah siap, tekan tombol lanjutkan.", TextToSpeech.QUEUE_ADD, null, "instruksi_5");
                    }
                }
                break;
            }
            default: {
                LivenessCheckActivity t2 = (LivenessCheckActivity) this.target;
                if (status != TextToSpeech.SUCCESS) {
                    return;
                }

                int k2 = t2.tts.setLanguage(new Locale("id", "ID"));
                if (k2 != TextToSpeech.LANG_MISSING_DATA && k2 != TextToSpeech.LANG_NOT_SUPPORTED) {
                    failed = 0;
                } else {
                    failed = 1;
                }
                t2.ttsEnabled = (failed == 0);
                if (t2.ttsEnabled) {
                    // Only rate and pitch are set for this screen; nothing is spoken during
                    // initialisation.
                    t2.tts.setSpeechRate(0.95f);
                    t2.tts.setPitch(1.0f);
                }
                break;
            }
        }
    }
}
