/*
 * Two separate roles share this class, chosen by the constructor. Built from a ServiceHolder, it
 * measures screen engagement: logEngagement times the span since startTime, logs an "_e" event
 * carrying the duration as "_et", and restarts its own EngagementTimer, which calls logEngagement
 * again if an hour passes. Built from a MainActivity and a target string, navigateToScanResult
 * routes to the next screen after a scan. Each method casts owner and payload to the types of one
 * constructor, so calling it on an object built by the other throws ClassCastException.
 */
package analytics;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.c8_2;

import id.co.ixvonex.mdgo.InputPinVerifikasiActivity;
import id.co.ixvonex.mdgo.MainActivity;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscanlogin;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.login_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;

public final class ScreenEngagement {

    public long lastTime;
    public final Object owner;
    public long startTime;
    public final Object payload;

    public ScreenEngagement(ServiceHolder holder) {
        this.owner = holder;
        // Kind 0 makes the timer call logEngagement on this object when it fires; both times start
        // at the same instant, so the first event measures from construction.
        this.payload = new EngagementTimer((Object)this, ((MainViewModel) holder.viewModel), 0);
        long time = SystemClock.elapsedRealtime();
        this.lastTime = time;
        this.startTime = time;
    }

    /**
     * In this role startTime and lastTime are only compared with each other by
     * navigateToScanResult, and payload holds the target name, such as "simpanan", "pinjaman",
     * "profil" or "login".
     */
    public ScreenEngagement(MainActivity activity, long startTime, long lastTime, String target) {
        this.owner = activity;
        this.startTime = startTime;
        this.lastTime = lastTime;
        this.payload = target;
    }

    /**
     * On success with startTime above lastTime, the user is sent to verification and the activity
     * stays open. On any other success the result screen for the target opens with sessionData as
     * "HasilScan". On failure the stored login values are cleared and the scan screen for the
     * target reopens. Both of those last paths start the screen and finish the activity.
     */
    public final void navigateToScanResult(String jns, boolean success) {
         Intent intent = null;
         Log.e("scan", "jenis"+jns);

         if(success){
                 
                    // For example, startTime 2 and lastTime 1 leads to verification; equal values
                    // lead to the result screen.
                    if (startTime > lastTime){
                        // "sidik" starts the activity's biometric prompt, "pin" opens
                        // InputPinVerifikasiActivity with the target as "tujuan", and any other
                        // jns starts nothing but still returns.
                        if(jns.equals("sidik")){
                           ((MainActivity)owner).biometricPrompt.authenticate(((MainActivity)owner).promptInfo);

                        } else if(jns.equals(("pin"))){
                            intent = new Intent(((MainActivity)owner), InputPinVerifikasiActivity.class);
                            intent.putExtra("tujuan", (String) payload);
                            ((MainActivity)owner).startActivity(intent);
                        }
                        return;
                    }else{

                        // payload is compared with equals, so in this role it must be a non-null
                        // String.
                        if (((String) payload).equals("simpanan")) {
                            intent = new Intent(((MainActivity)owner), hasilscansimpanan.class);
                        } else if (((String) payload).equals("pinjaman")) {
                            intent = new Intent(((MainActivity)owner), hasilscanpinjaman.class);

                        } else if (((String) payload).equals("profil")){
                            intent = new Intent(((MainActivity)owner), hasilscaninfo.class);

                        } else if (((String) payload).equals("login")){
                            intent = new Intent(((MainActivity)owner), hasilscanlogin.class);
                        }

                        intent.putExtra("HasilScan", ((MainActivity)owner).sessionData);

                    }
                } else {
                    ((MainActivity)owner).prefs.edit().putBoolean("loginsidik", false).apply();
                   ((MainActivity)owner).prefs.edit().putString("user_pin", null).apply();
                   ((MainActivity)owner).prefs.edit().putString("clientid", null).apply();
                   ((MainActivity)owner).prefs.edit().putString("kodec", null).apply();
                   ((MainActivity)owner).prefs.edit().putLong("token_expire", 0).apply();
                        
                    // The lines above set "loginsidik" to false, clear "user_pin", "clientid" and
                    // "kodec", and set "token_expire" to 0, each with its own apply, before the
                    // scan screen for the target is chosen.
                    if (((String) payload).equals("simpanan")) {
                        intent = new Intent(((MainActivity)owner), simpanan_scan.class);
                    } else if (((String) payload).equals("pinjaman")) {
                        intent = new Intent(((MainActivity)owner), pinjaman_scan.class);

                    }else if (((String) payload).equals(("profil"))) {
                        intent = new Intent(((MainActivity)owner), info_scan.class);

                    }else if (((String) payload).equals(("login"))) {
                        intent = new Intent(((MainActivity)owner), login_scan.class);
                    }
                   Log.e("scan", "scan 1");

            }

            ((MainActivity)owner).startActivity(intent);
           ((MainActivity)owner).finish();
    }

     /**
      * Returns false when the time since startTime is under one second and ignoreMinimum is false;
      * otherwise it returns true. skipEvent builds the parameters without sending "_e". In both
      * true cases startTime moves to now and the timer restarts. now must be an elapsedRealtime
      * reading, like the stored times.
      */
     public final boolean logEngagement(boolean ignoreMinimum, boolean skipEvent, long now) {
          ServiceHolder holder = (ServiceHolder) this.owner;
          // Both checks run before any state is changed or saved.
          holder.checkThread();
          holder.checkInitialized();

          c8_2.b.a.zza();
          // The wall-clock engagement time is saved unless the engagement flag is on and the model
          // is not enabled.
          if (!((MainViewModel) holder.viewModel).config.getBoolean((String) null, Constants.ENGAGEMENT_FLAG) || ((MainViewModel) holder.viewModel).isEnabled()) {
              PreferencesStore storage = ((MainViewModel) holder.viewModel).preferences;
              MainViewModel.requireInitialized(storage);
              long time = System.currentTimeMillis();
              storage.engagementTime.setValue(time);
          }
          long elapsed = now - this.startTime;
          // For example, startTime 5000 and now 5600 gives 600 ms, so nothing is sent, startTime
          // stays put and the timer is not restarted.
          if (!ignoreMinimum && elapsed < 1000L) {
              ActionSet actions = ((MainViewModel) holder.viewModel).actions;
              MainViewModel.requirePresent(actions);
              actions.verboseLog.logValue(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
              return false;
          } else {
              if(!skipEvent){
                  // Trace: both times start at 0; a skipped call at 2000 moves only startTime to
                  // 2000; a later call at 3500 passes the check with 1500 ms and then reports 3500
                  // ms since lastTime, so the skipped span is included.
                  elapsed = now - this.lastTime;
                  this.lastTime = now;
              }

              ActionSet actions = ((MainViewModel) holder.viewModel).actions;
              MainViewModel.requirePresent(actions);
              actions.verboseLog.logValue(elapsed, "Recording user engagement, ms");
              Bundle params = new Bundle();
              // "_et" carries the duration in milliseconds: the span since lastTime when sending,
              // or the span since startTime when skipping.
              params.putLong("_et", elapsed);
              boolean flagSet = ((MainViewModel) holder.viewModel).config.isFlagSet();
              // snapshot receives true exactly when config.isFlagSet() is false.
              boolean flagUnset = false;
              if (!flagSet) {
                  flagUnset = true;
              }
              SessionHolder sessionHolder = ((MainViewModel) holder.viewModel).sessionHolder;
              MainViewModel.requireActive(sessionHolder);
              EventDispatcher.fillBundle(sessionHolder.snapshot(flagUnset), params, true);
              if (!skipEvent) {
                  EventLogger eventLogger = ((MainViewModel) holder.viewModel).eventLogger;
                  MainViewModel.requireActive(eventLogger);
                  eventLogger.logInternal("auto", "_e", params);
              }
              // startTime is reset after both sending and skipping, so the next minimum check
              // counts from now.
              this.startTime = now;
              EngagementTimer timer = (EngagementTimer) this.payload;
              timer.cancel();
              // Restarting the timer one hour (3600000 ms) ahead means an hour without another
              // call makes the timer record engagement on its own.
              timer.schedule(3600000L);
              return true;
          }
     }
}
