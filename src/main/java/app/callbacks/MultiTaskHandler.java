/*
 * Gathers many unrelated callback bodies into one class. Each instance holds a target object and a
 * mode number. Every interface method casts target to the type it needs, and where several
 * behaviours share one method, mode picks which one runs. Input arrives as Volley string
 * responses, Task completions, ML Kit barcode lists, camera bitmaps, app check token changes and
 * node-map visits. Output goes to screen lists and views, connection and cache state, or queued
 * background log work. The creator must pair each mode with a matching target type, because a
 * mismatch only shows up as a ClassCastException when the callback fires.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.w_2;

import app.logging.LogEvent;

import app.liveness.PictureTakenListener;
import app.liveness.MutasiAdapter;
import app.liveness.ActivityWebClient;

import app.tree.NodeVisitor;

import app.auth.BackgroundExecutor;
import app.auth.MlTaskRunner;

import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ab;
import com.google.android.gms.internal.mlkit_vision_face_bundled.fg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress;
import com.google.android.gms.internal.mlkit_vision_face_bundled.lg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.qb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.rb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.sb;
import com.google.android.gms.internal.mlkit_vision_face_bundled.va;
import com.google.android.gms.internal.mlkit_vision_face_bundled.wa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.xa;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ya;
import com.google.android.gms.internal.mlkit_vision_face_bundled.za;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButtonToggleGroup;

import analytics.ActionSet;
import analytics.Assertions;
import analytics.NetworkCallback;
import analytics.UploadHandler;
import analytics.MainViewModel;

import app.version.VersionLookup;

import app.cache.EntryStore;
import app.cache.TrackedEntry;
import com.otaliastudios.cameraview.BitmapCallback;
import app.compat.ContextDirs;
import app.compat.ContextHelper;
import app.connection.ConnectionState;
import app.connection.ServerConnection;
import app.database.NodePath;
import app.database.Repository;
import app.database.TokenChangeListener;
import app.listeners.ActionCallback;
import app.model.LoanItem;
import app.model.SavingsItem;
import app.recaptcha.RecaptchaCall;
import app.runnables.IndexedRunnable;
import com.google.mlkit.vision.barcode.common.Barcode;
import app.sync.PendingUpdate;
import app.sync.SyncCallback;
import app.util.Checks;

import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.daftar_pinjaman;
import id.co.ixvonex.mdgo.daftar_simpanan;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscantamuprofil;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.simpanan_scan;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventStoreFactory;

/**
 * The constructors decide which interface methods are usable: a method called on an instance built
 * for another role casts target to the wrong type and throws.
 */
public final class MultiTaskHandler implements NetworkCallback, ActionCallback, Continuation, TokenChangeListener, NodeVisitor, SyncCallback, Response.Listener<String>, OnSuccessListener, BitmapCallback {
   /**
    * Its runtime type depends on the role: a Repository, a daftar_pinjaman or daftar_simpanan
    * screen, a RecaptchaCall, a PendingUpdate, a face logger, SharedPreferences and more; it is
    * final, while mode stays public and can be changed.
    */
   public final Object target;
   // Selects which callback behaviour this instance provides
   public int mode;

   /**
    * General constructor for roles with no dedicated constructor, such as modes 7, 15 and 17; the
    * caller must supply a target of the type that mode expects.
    */
   public MultiTaskHandler(Object target, int mode) {this.target = target; this.mode=mode;}

   /**
    * Defaults to a Handler bound to the main looper with mode 8.
    */
   public MultiTaskHandler() {
      super();
      this.target=new Handler(Looper.getMainLooper());
      this.mode=8;
   }


   @Override
   public void onBitmapReady(Bitmap bitmap) {
      String str;
      if(bitmap!=null){
         str="ambil gambar";
         simpanan_scan.scanBitmap(((simpanan_scan)((PictureTakenListener) this.target).payload),bitmap);
      }else{
         str="Gagal mendeteksi QR code";
      }
      Toast.makeText((simpanan_scan) ((PictureTakenListener) this.target).payload, str, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onAppCheckTokenChanged(String token) {
      Repository repository = (Repository)this.target;
      repository.operationLogger.log("App check token changed, triggering app check token refresh", null);
      ServerConnection connection = repository.connection;
      connection.logger.debug("App check token refreshed.", null, new Object[0]);
      // The new token is stored before the connection check, so a disconnected connection still
      // picks it up later, and the null branch's assertion that the stored token is null holds.
      connection.appCheckToken = token;
      if(connection.isConnected()) {
         if(token != null) {
            connection.sendAppCheckToken(false);
         } else {
            // A null token means the token was cleared, so the server is told to drop app check
            // instead of receiving a new token.
            Assertions.check(connection.isConnected(), "Must be connected to send unauth.");
            Assertions.check(connection.appCheckToken == null, "App check token must not be set.");
            connection.sendAction("unappcheck", false, Collections.emptyMap(), null);
         }
      }

   }

   @Override
   public final void onNetworkResponse(String monitor, int method, Throwable payload, byte[] shutdown, Map listener) {
      ((UploadHandler)this.target).onUploadComplete(monitor, method, payload, shutdown, listener);
   }


   @Override
   public final void onResponse(String response) {
      // Both branches make the same call; the mode choice between loans and savings happens inside
      // handleJsonResponse.
      switch(mode){
         case 15: handleJsonResponse(response);
            break;
         default: handleJsonResponse(response);
            break;
      }

   }

   public final void handleJsonResponse(String str) {
      // Mode 15 fills the loan list on a daftar_pinjaman target; every other mode fills the
      // savings list on a daftar_simpanan target.
      switch (mode){
         case 15:
            try {
               JSONObject jsonObject = new JSONObject(str);
               JSONArray jSONArray = jsonObject.getJSONArray("data");
               for (int i = 0; i < jSONArray.length(); i++) {
                  JSONObject jSONObject = jSONArray.getJSONObject(i);
                  // Every key read here must be present, even those whose values are not used, or
                  // getString throws JSONException and control jumps to the catch block.
                  String str2 = jSONObject.getString("kode_bayar").trim();
                  String str3 = jSONObject.getString("tgltrx");
                  String str4 = jSONObject.getString("amount");
                  String str5 = jSONObject.getString("pokok");
                  String str6 = jSONObject.getString("nishbah");
                  String str7 = jSONObject.getString("periode").trim();
                  String str8 = jSONObject.getString("periode_bayar");
                  String str9 = jSONObject.getString("tgl_bayar").trim();
                  // The four amounts are read with getInt, so a missing or non-numeric value also
                  // ends parsing in the catch block; only the total paid and the remainder get the
                  // "Rp." prefix.
                  int i2 = jSONObject.getInt("jml_bayar");
                  String str10 = "Rp." + daftar_pinjaman.formatAmount((daftar_pinjaman.removeMinusSign(String.valueOf(i2))));
                  int i3 = jSONObject.getInt("pokok_bayar");
                  String str11 = daftar_pinjaman.formatAmount((daftar_pinjaman.removeMinusSign(String.valueOf(i3))));
                  int i4 = jSONObject.getInt("nisbah_bayar");
                  String str12 = daftar_pinjaman.formatAmount((daftar_pinjaman.removeMinusSign(String.valueOf(i4))));
                  int i7 = jSONObject.getInt("sisa");
                  ((daftar_pinjaman) target).items.add(new LoanItem(str2, str9, str10, str11, str12, "Rp." + daftar_pinjaman.formatAmount((daftar_pinjaman.removeMinusSign(String.valueOf(i7)))), str7));
               }
               ((ProgressBar) ((daftar_pinjaman) target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
               ((daftar_pinjaman) target).adapter = new MutasiAdapter(((daftar_pinjaman) target).items, 0);
               ((daftar_pinjaman) target).recyclerView.setAdapter(((daftar_pinjaman) target).adapter);
            } catch (JSONException e2) {
               // Rows added before the failure stay in items, but the adapter is not rebuilt, so
               // they stay hidden until a later successful response.
               e2.printStackTrace();
               ((ProgressBar) ((daftar_pinjaman) target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
               Toast.makeText((daftar_pinjaman) target, "Gagal ambil data simpanan", Toast.LENGTH_LONG).show();
            }
            break;
         default:
            Log.e("cek","jalan");
            try {
               JSONObject jsonObject = new JSONObject(str);
               JSONArray jSONArray = jsonObject.getJSONArray("data");
               for (int i = 0; i < jSONArray.length(); i++) {
                  JSONObject jSONObject = jSONArray.getJSONObject(i);
                  // The savings branch appends to the same items list on each response, so a
                  // load-more call adds to the rows already loaded.
                  String str2 = jSONObject.getString("akuno").trim();
                  String str3 = jSONObject.getString("thc").trim();
                  String str4 = jSONObject.getString("tgltrx");
                  String str5 = jSONObject.getString("tglinput").trim();
                  String str6 = jSONObject.getString("jumlah").trim();
                  String str7 = jSONObject.getString("jenis").trim();
                  String str8 = jSONObject.getString("total").trim();
                  ((daftar_simpanan) target).items.add(new SavingsItem(str2, str3, str5, daftar_simpanan.formatAmount(daftar_simpanan.removeMinusSign(str6)), str7, daftar_simpanan.formatAmount(daftar_simpanan.removeMinusSign(str8))));
                  // pageIndex grows by one per parsed row, so after the loop it is the running
                  // count of rows across all responses, and that count is shown in totalTrxText.
                  Log.e("cek",str3);
                  ((daftar_simpanan) target).pageIndex=((daftar_simpanan) target).pageIndex+1;
               }
               ((ProgressBar) ((daftar_simpanan) target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
               ((daftar_simpanan) target).adapter = new MutasiAdapter(((daftar_simpanan) target).items, 1);
               ((daftar_simpanan) target).recyclerView.setAdapter(((daftar_simpanan) target).adapter);
               ((daftar_simpanan) target).totalTrxText.setText(String.valueOf(((daftar_simpanan) target).pageIndex));
               ((daftar_simpanan) target).loadMoreButton.setVisibility(View.VISIBLE);
            } catch (JSONException e2) {
               e2.printStackTrace();
               ((ProgressBar) ((daftar_simpanan) target).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
               Toast.makeText((daftar_simpanan) target, "Gagal ambil data simpanan", Toast.LENGTH_LONG).show();
            }break;
      }

   }

   @Override
   public final Object processEntries(NodePath path, Object nodeMap, Object nodesToIgnore) {
      // Each entry whose complete flag is false is replaced in the EntryStore by a copy with
      // complete set to true; id, spec, lastUse and active are copied unchanged, and entries
      // already complete are skipped.
      Map nodeMap2 = (Map)nodeMap;
      Void v = (Void)nodesToIgnore;

      for (Map.Entry entry : (Set<Map.Entry>) nodeMap2.entrySet()) {
         TrackedEntry trackedEntry = (TrackedEntry)entry.getValue();
         if(!trackedEntry.complete) {
            EntryStore entryStore = (EntryStore)this.target;
            entryStore.save(new TrackedEntry(trackedEntry.id, trackedEntry.spec, trackedEntry.lastUse, true, trackedEntry.active));
         }
      }

      return null;
   }

   @Override
   public final Object then(Task task) {

      // Mode 7 handles a RecaptchaCall target; every other mode treats target as a PendingUpdate.
      switch (mode){
         case 7: RecaptchaCall recaptchaCall = (RecaptchaCall)this.target;
            String s3;
            if(!task.isSuccessful()) {
               Throwable exception = task.getException();
               Checks.checkNotNull(exception);
               String message = "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.";
               Log.e("RecaptchaCallWrapper",message);
               // Instead of failing, the call continues with the placeholder token "NO_RECAPTCHA"
               // and the error is only logged.
               s3="NO_RECAPTCHA";
            } else {
               s3 = (String)task.getResult();
            }
            return recaptchaCall.withToken(s3);
      }

      // A failed task leaves the connection state untouched unless the update is forced; either
      // way the same task object is returned.
      if(!task.isSuccessful()) {
         PendingUpdate pendingUpdate = (PendingUpdate)this.target;
         if(!pendingUpdate.force) {
            return task;
         }
      }


      PendingUpdate pendingUpdate = (PendingUpdate)this.target;
      ConnectionState state = pendingUpdate.state;
      // Reached on success or on a forced update; the pending value becomes the current connection
      // state.
      state.current = pendingUpdate.value;
      return task;
   }

   /**
    * Target must be the face logger; options become detector settings, and a log event is queued
    * only if this event type was not logged in the last 30 seconds.
    */
   public final void detectFaces(lg options, sb eventType, rb resultCode) {
      w_2 builder = new w_2();
      // Each option value maps to the richer setting only when it equals 2; any other value, such
      // as 0 or 1, picks the NO_ or FAST variant.
      builder.b = options.c == 2 ? wa.ALL_CLASSIFICATIONS : wa.NO_CLASSIFICATIONS;
      builder.a = options.b == 2 ? ya.ALL_LANDMARKS : ya.NO_LANDMARKS;
      builder.d = options.d == 2 ? xa.ALL_CONTOURS : xa.NO_CONTOURS;
      builder.c = options.a == 2 ? za.ACCURATE : za.FAST;
      builder.x = options.x;
      builder.e = options.e;
      ab detectorOptions = new ab(builder);
      // Only the create event type is flagged with 1 in the LogEvent; every other event type gets
      // 0.
      boolean isCreate = eventType == sb.OPTIONAL_MODULE_FACE_DETECTION_CREATE;
      qb moduleType = qb.TYPE_THICK;
      fg logger = (fg)this.target;
      HashMap lastLogTimes = logger.i;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      Object lastLogTime = lastLogTimes.get(eventType);
      // Log at most once every 30 seconds per event type
      if(lastLogTime == null || elapsedRealtime - ((Long)lastLogTime).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
         // Example: last logged at 10,000 ms and now 35,000 ms gives 25,000, not above 30,000, so
         // nothing is logged; at 40,001 ms it logs and this timestamp becomes the new reference
         // point.
         lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
         EventStoreFactory factory = new EventStoreFactory(21);
         factory.type = moduleType;
         l3_2 optionsHolder = new l3_2(26, null);
         optionsHolder.b = detectorOptions;
         optionsHolder.c = resultCode;
         factory.event = new va(optionsHolder);
         LogEvent runner = new LogEvent(factory, isCreate ? 1 : 0);

         String modelHash;
         // The hash comes from the logger's task when that task has succeeded, otherwise from a
         // version lookup on logger.g, so logging never waits on the task.
         Task idTask = logger.e;
         if (idTask.isSuccessful()) {
            modelHash = (String) idTask.getResult();
         } else {
            modelHash = VersionLookup.instance.getVersion(logger.g);
         }
         Object lock = MlTaskRunner.lock;
         // The throttle timestamp is already stored before this work is queued, so a failure in
         // the background run still suppresses the next 30 seconds for this event type.
         BackgroundExecutor.INSTANCE.execute(new IndexedRunnable(logger, runner, eventType, modelHash, 5));
      }
   }

   /**
    * Returns true only when the app id is empty and debug-level logging (level 3) is enabled for
    * the action set's tag; it logs nothing itself.
    */
   public final boolean checkAndLogMissing() {
      MainViewModel viewModel = (MainViewModel) this.target;
      if (TextUtils.isEmpty(viewModel.appId)) {
         ActionSet actionSet = viewModel.actionSet;
         MainViewModel.ensureInitialized(actionSet);
         if (Log.isLoggable(actionSet.getLogTag(), 3)) {
            return true;
         }
      }
      return false;
   }

   //mode 11
   public MultiTaskHandler(Context context) {
      super();
      // Mode 11: the preferences file becomes the target, and the steps below clear it once if the
      // app data looks restored.
      SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
      this.target=sharedPreferences;
      this.mode=11;
      Object lock = ContextHelper.lock;
      // The marker lives in the no-backup directory, which Android leaves out of backups, so after
      // a restore the marker is gone while the preferences can come back.
      File createdFile = new File(ContextDirs.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
      // If the marker already exists, this is not a first run or a restore, and nothing happens.
      if (!createdFile.exists()) {
         try {
            // A false return means the file already appeared, so the clear step is skipped.
            if (createdFile.createNewFile()) {
               boolean empty;
               synchronized (this) {
                  empty = sharedPreferences.getAll().isEmpty();
               }
               // A freshly created marker file with existing prefs means the app data was restored
               if (!empty) {
                  Log.i("FirebaseMessaging", "App restored, clearing state");
                  synchronized (this) {
                     // commit writes synchronously, so the cleared state is on disk before the
                     // constructor returns.
                     sharedPreferences.edit().clear().commit();
                  }
               }
            }
         } catch (IOException e) {
            // A failure to create the marker is logged only at debug level, and the preferences
            // are left as they are.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               Log.d( "FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
         }
      }
   }

   /**
    * Mode 3: target is the face logger read by detectFaces.
    */
   public MultiTaskHandler(fg faceLogger) {
      this.target = faceLogger;
      this.mode=3;
   }

   /**
    * Mode 1: target is the view model read by checkAndLogMissing.
    */
   public MultiTaskHandler(MainViewModel viewModel) {
      this.target = viewModel;
      this.mode=1;
   }

   //mode 4
   public MultiTaskHandler(MaterialButtonToggleGroup tmp_view) {
      // Mode 4 with a toggle group target.
      super();
      this.target=tmp_view;
      this.mode=4;
   }

   @Override
   public void onSuccess(Object o) {
      switch (mode){
         case 17:
            // Mode 17 ignores the location value; it loads the member page for the scanned client
            // id and then installs an ActivityWebClient in role 5 that refers back to this
            // handler.
            Location location = (Location) o;
            ((hasilscantamuprofil)(this.target)).webView.loadUrl(PageAddress.of("anggota?scan=") + ((hasilscantamuprofil)(this.target)).clientId);
            ((hasilscantamuprofil)(this.target)).webView.setWebViewClient(new ActivityWebClient(this,5));
            break;
         default:
            // Any other mode expects a list of ML Kit barcodes and an info_scan activity as
            // target.
            List barcodes = (List) o;
            Log.e("frame", "cek barcode");
            // The first barcode starts hasilscaninfo with its raw value. An empty list starts
            // nothing and leaves the camera running.
            for (int i=0;i<barcodes.size();i++) {
               Barcode barcode = (Barcode) barcodes.get(i);

               String value = barcode.getRawValue();

               Intent i2 = new Intent((info_scan) this.target, hasilscaninfo.class);
               i2.putExtra("HasilScan", value);

               ((info_scan)this.target).cameraView.destroy();
               ((info_scan)this.target).finish();
               ((info_scan)this.target).startActivity(i2);

               // Calling getClass on each typed payload throws NullPointerException if the barcode
               // lacks it; the values themselves are not used.
               switch (barcode.getValueType()) {
                  case Barcode.TYPE_WIFI:
                     barcode.getWifi().getClass();
                     barcode.getWifi().getClass();
                     barcode.getWifi().getClass();
                     break;
                  case Barcode.TYPE_URL:
                     barcode.getUrl().getClass();
                     barcode.getUrl().getClass();
                     break;
               }
               // Returning here means only the first barcode in the list is acted on; later ones
               // are ignored.
               return;
            }
            break;

      }
   }
}
