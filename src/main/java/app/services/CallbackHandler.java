/*
 * Routes many unrelated callbacks through one class, choosing behaviour by the object stored in
 * owner and, in onSuccess, by kind. Each method casts owner to the type it needs without checking,
 * so a handler must only receive the calls that match how it was built: a Bundle for the
 * notification getters, a JobEntry for onComplete, a ServiceHolder for the session methods, an
 * EAN13Writer for encode, and so on. The notification getters all go through getString, which adds
 * a fallback from short "gcm.n." keys to long "gcm.notification." keys, so the typed readers only
 * parse, validate and log. The session methods share state in the host's PreferencesStore:
 * checkForegroundSession and checkSession set sessionPending, and startSession clears it after
 * logging the session events.
 */
package app.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import accessibility.ViewCommand;

import analytics.ActionSet;
import analytics.Checks;
import analytics.Constants;
import analytics.EventLogger;
import analytics.MainViewModel;
import analytics.PreferencesStore;
import analytics.ServiceHolder;

import g3.j_2;
import api.BaseClient;
import api.ConnectionInfo;

import app.auth.ModuleContext;
import app.callbacks.MultiTaskHandler;
import app.liveness.ActivityWebClient;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import behavior.DismissCallback;

import camera.CameraEngine;

import checks.ConfigSafetyChecker;

import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.internal.firebase_auth_api.d8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.cg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.eg;
import com.google.android.gms.internal.mlkit_vision_face_bundled.fg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.internal.RecaptchaActivity;

import common.ApiFeature;

import concurrent.Failure;
import concurrent.FutureBase;

import connection.RealtimeConnection;

import defaults.EmptyState;

import com.google.zxing.oned.EAN13Writer;

import fontcallbacks.TypefaceCallback;

import futures.PendingFuture;

import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.daftar_simpanan;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscantamupinjaman;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;

import ipc.RemoteProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import jobs.Job;
import jobs.JobOrchestrator;

import location.LocationClient;
import location.LocationServiceProxy;
import location.ParcelSupport;

import logging.ActivityLogger;

import com.google.zxing.common.BitMatrix;

import org.json.JSONArray;
import org.json.JSONException;

import repository.Repository;
import repository.TokenChangeListener;

import com.google.mlkit.vision.barcode.common.Barcode;

import text.TypefaceController;

import util.Texts;

import views.SaldoViewHolder;

import work.JobEntry;

public final class CallbackHandler implements m_2, ViewCommand, TypefaceCallback, Continuation, TokenChangeListener,
        Writer, OnCompleteListener, Response.ErrorListener, OnSuccessListener, OnFailureListener {
    /**
     * Read only in onSuccess, where 16 takes the web-page branch and any other value the barcode
     * branch; the constructors set it to 3, 6, 11 or a caller-given value.
     */
    public final int kind;
    /**
     * Target of every method; its runtime type must match the method called or the cast throws
     * ClassCastException.
     */
    public Object owner;

    /**
     * Kind 13 gets its own EAN13Writer so the encode methods work; every other kind starts with
     * the shared EmptyState.INSTANCE.
     */
    public CallbackHandler(int kind) {
        this.kind = kind;
        if (kind != 13) {
            this.owner = EmptyState.INSTANCE;
        } else {
            this.owner = new EAN13Writer();
        }
    }

    /**
     * Moves the view off-screen by its full width and makes it fully transparent, but only when
     * the behaviour allows dismissing this view; returns false otherwise, leaving the view
     * untouched.
     */
    @Override
    public final boolean onSwipe(View view) {
        if (((SwipeDismissBehavior) this.owner).canSwipeDismissView(view)) {
            WeakHashMap registry = SaldoViewHolder.registry;
            int i2 = 0;
            // True when the layout direction is right-to-left (value 1).
            boolean z = view.getLayoutDirection() == 1;
            int i3 = ((SwipeDismissBehavior) this.owner).swipeDirection;
            // Slide left for swipeDirection 0 in right-to-left or swipeDirection 1 in
            // left-to-right; otherwise slide right. For example, a 300-pixel view with direction 1
            // in left-to-right is offset by -300.
            if ((i3 == 0 && z) || (i3 == 1 && !z)) {
                i2 = 1;
            }
            int width = view.getWidth();
            if (i2 != 0) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            DismissCallback listener = ((SwipeDismissBehavior) this.owner).listener;
            // A behaviour without a listener still gets the offset and alpha changes; only the
            // hide-and-reset step is skipped.
            if (listener != null) {
                listener.hideViewAndReset(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the new token on the realtime connection before checking its state, so a disconnected
     * connection keeps the value; when connected, a non-null token re-sends auth and a null token
     * sends an "unauth" action.
     */
    @Override
    public final void onTokenChange(String str) {
        ((Repository) this.owner).logger.debug("Auth token changed, triggering auth token refresh", null);
        RealtimeConnection connection = ((Repository) this.owner).connection;
        Object[] objArr = new Object[0];
        connection.logger.debug("Auth token refreshed.", null, objArr);
        connection.authToken = str;
        if (connection.isConnected()) {
            if (str != null) {
                connection.sendAuth(false);
                return;
            }
            // Both checks hold at this point, since isConnected just returned true and authToken
            // was assigned the null str above.
            Checks.checkState(connection.isConnected(), "Must be connected to send unauth.");
            Checks.checkState(connection.authToken == null, "Auth token must not be set.");
            connection.sendAction("unauth", false, Collections.emptyMap(), null);
        }
    }

    /**
     * Recalculates only when applyTypeface reports true for the loaded typeface.
     */
    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        if (((TypefaceController) this.owner).applyTypeface(typeface)) {
            ((TypefaceController) this.owner).recalculate(false);
        }
    }

    /**
     * Hides the loading bar and shows a long toast on the daftar_simpanan screen held in owner.
     */
    @Override
    public final void onErrorResponse(VolleyError responseError) {
        ((ProgressBar) ((daftar_simpanan) this.owner).findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
        Toast.makeText((daftar_simpanan) this.owner, "Gagal ambil data simpanann", Toast.LENGTH_LONG).show();
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat format, int i2, int i3) {
        // Same as the five-argument form with no hints.
        return encode(str, format, i2, i3, null);
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat format, int i2, int i3, Map<EncodeHintType, ?> hashMap) {
        // UPC-A is written as EAN-13 with a leading "0", so "036000291452" becomes
        // "0036000291452"; any other format throws IllegalArgumentException.
        if (format == BarcodeFormat.UPC_A) {
            return ((EAN13Writer) this.owner).encode(Texts.concat("0", str), BarcodeFormat.EAN_13, i2, i3, hashMap);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }

    /**
     * True for "1" or for "true" in any letter case; a missing key, an empty string or other text
     * gives false.
     */
    public final boolean getBoolean(String str) {
        String string = getString(str);
        if ("1".equals(string) || Boolean.parseBoolean(string)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a missing or empty value and, after a warning naming the key without its
     * "gcm.n." prefix, for text that is not an int.
     */
    public final Integer getInteger(String str) {
        String string = getString(str);
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.valueOf(Integer.parseInt(string));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + string + ") into an int");
            }
        }
        return null;
    }

    /**
     * Returns null for a missing, empty or malformed value; the malformed case is only logged.
     */
    public final JSONArray getJsonArray(String str) {
        String string = getString(str);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new JSONArray(string);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + string + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Expects a three-element array of a colour string and two ints, for example ["#FF0000", 1000,
     * 500], which becomes the parsed colour followed by 1000 and 500. A wrong length, an
     * unparsable colour, or a colour equal to -16777216 gives null with a warning.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        int[] iArr = null;
        if (jsonArray == null) {
            return null;
        }
        int[] iArr2 = new int[3];
        try {
            if (jsonArray.length() == 3) {
                int parseColor = Color.parseColor(jsonArray.optString(0));
                if (parseColor != -16777216) {
                    iArr2[0] = parseColor;
                    iArr2[1] = jsonArray.optInt(1);
                    iArr2[2] = jsonArray.optInt(2);
                    return iArr2;
                }
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            throw new JSONException("lightSettings don't have all three fields");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            // iArr is still null here, so both failure paths return null.
            return iArr;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return iArr;
        }
    }

    public final Uri getLink() {
        // The Android-specific link key wins; the general link key is read only when that one is
        // missing or empty, and null is returned if both are.
        String string = getString("gcm.n.link_android");
        if (TextUtils.isEmpty(string)) {
            string = getString("gcm.n.link");
        }
        if (!TextUtils.isEmpty(string)) {
            return Uri.parse(string);
        }
        return null;
    }

    /**
     * Converts each element of the key's "_loc_args" array to a string with optString, so ["Ann",
     * 3] becomes {"Ann", "3"}; returns null when the array is missing or malformed.
     */
    public final Object[] getLocalizationArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] strArr = new String[length];
        for (int i2 = 0; i2 < length; i2++) {
            strArr[i2] = jsonArray.optString(i2);
        }
        return strArr;
    }

    public final String getLocalizationKey(String str) {
        return getString(str.concat("_loc_key"));
    }

    /**
     * Parses the event time as a long; an empty, missing or non-numeric value gives null, and the
     * non-numeric case is logged.
     */
    public final Long getEventTime() {
        String string = getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(string)) {
            try {
                return Long.valueOf(Long.parseLong(string));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + string + ") into a long");
            }
        }
        return null;
    }

    /**
     * Completes the TaskCompletionSource passed as obj with the device's last location. If the
     * connected service lists a "get_last_location_with_request" feature at version 1 or higher,
     * the request goes out through transaction 82 with the stub binder and returns without setting
     * a result here. Otherwise a blocking transaction 7 reads the Location from the reply and sets
     * it directly.
     */
    @Override
    public final void n(j_2 apiClient, Object obj) {
        try {
            BaseClient client = (LocationClient) apiClient;
            TaskResultStub taskResultStub = new TaskResultStub((TaskCompletionSource) obj);
            ConnectionInfo connectionInfo = client.connectionInfo;
            Parcelable parcelable = null;
            ApiFeature[] features;
            boolean z;
            // Without connection info there is no feature list, so the older blocking path is
            // used.
            if (connectionInfo == null) {
                features = null;
            } else {
                features = connectionInfo.features;
            }
            if (features != null) {
                int length = features.length;
                int i2 = 0;
                ApiFeature feature;
                // Linear search for the first feature with the wanted name; feature stays null if
                // none matches.
                while (true) {
                    if (i2 >= length) {
                        feature = null;
                        break;
                    }
                    feature = features[i2];
                    if ("get_last_location_with_request".equals(feature.name)) {
                        break;
                    }
                    i2++;
                }
                if (feature == null || feature.getVersion() < 1L) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
            if (z) {
                RemoteProxy proxy = (LocationServiceProxy) client.getService();
                Parcel obtainRequest = proxy.obtainRequest();
                int flag = ParcelSupport.flag;
                // A leading 1 marks a present object, the same convention the reply is read with
                // below.
                obtainRequest.writeInt(1);
                int x = d8_2.x(obtainRequest, 20293);
                d8_2.p(obtainRequest, 1, Long.MAX_VALUE);
                d8_2.o(obtainRequest, 2, 0);
                d8_2.i(obtainRequest, 3, false);
                d8_2.A(obtainRequest, x);
                // The stub carries the result source to the service, which is the only way this
                // path's task gets completed.
                obtainRequest.writeStrongBinder(taskResultStub);
                proxy.transactVoid(obtainRequest, 82);
                return;
            }
            RemoteProxy proxy = (LocationServiceProxy) client.getService();
            Parcel request = proxy.obtainRequest();
            Parcel reply = Parcel.obtain();
            // The request parcel is recycled whatever happens; the reply is recycled here only on
            // failure, otherwise after the location is read from it.
            try {
                proxy.remote.transact(7, request, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                request.recycle();
            }
            Parcelable.Creator<Location> creator = Location.CREATOR;
            int flag = ParcelSupport.flag;
            // A leading 0 in the reply means no location, so the task completes with null.
            Location location = (Location) (reply.readInt() != 0 ? (Parcelable) creator.createFromParcel(reply)
                    : parcelable);
            reply.recycle();
            taskResultStub.resultSource.setResult(location);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A literal value under str2 wins. Otherwise the string resource named by str2's "_loc_key"
     * value is looked up in package str and formatted with its "_loc_args" when present. For
     * example, with no title, title_loc_key "greet" and args ["Ann"], this returns
     * getString(greetId, "Ann"). Returns null when nothing usable is found or formatting fails.
     */
    public final String getLocalizedString(Resources resources, String str, String str2) {
        String string = getString(str2);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        String localizationKey = getLocalizationKey(str2);
        if (!TextUtils.isEmpty(localizationKey)) {
            int identifier = resources.getIdentifier(localizationKey, "string", str);
            // An identifier of 0 means no such resource, so only a warning is logged and null
            // follows.
            if (identifier == 0) {
                Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            } else {
                Object[] localizationArgs = getLocalizationArgs(str2);
                if (localizationArgs == null) {
                    return resources.getString(identifier);
                }
                try {
                    return resources.getString(identifier, localizationArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
                }
            }
        }
        return null;
    }

    /**
     * Passes the finished task's outcome to the job's own source, then removes the job from its
     * orchestrator. An exception takes priority over cancellation and may also be reported to the
     * camera engine when the job asks for error reporting; cancellation becomes a
     * CancellationException. The trySet calls leave a source that is already complete unchanged.
     */
    @Override
    public final void onComplete(Task task) {
        TaskCompletionSource taskCompletionSource;
        Exception exception = task.getException();
        if (exception != null) {
            JobOrchestrator.LOG.log(2, ((Job) ((JobEntry) this.owner).job).name.toUpperCase(), "- Finished with ERROR.", exception);
            JobEntry entry = (JobEntry) this.owner;
            if (((Job) entry.job).reportErrors) {
                CameraEngine.reportFailure((CameraEngine) ((MultiTaskHandler) ((JobOrchestrator) entry.orchestrator).callback).target, exception, false);
            }
            taskCompletionSource = ((Job) ((JobEntry) this.owner).job).source;
            taskCompletionSource.trySetException(exception);
        } else if (!task.isCanceled()) {
            JobOrchestrator.LOG.log(1, ((Job) ((JobEntry) this.owner).job).name.toUpperCase(), "- Finished.");
            ((Job) ((JobEntry) this.owner).job).source.trySetResult(task.getResult());
        } else {
            JobOrchestrator.LOG.log(1, ((Job) ((JobEntry) this.owner).job).name.toUpperCase(), "- Finished because ABORTED.");
            taskCompletionSource = ((Job) ((JobEntry) this.owner).job).source;
            exception = new CancellationException();
            taskCompletionSource.trySetException(exception);
        }
        // Removal happens only after the job's source is completed, and under the orchestrator's
        // lock so it does not overlap other access guarded by that lock.
        synchronized (((JobOrchestrator) ((JobEntry) this.owner).orchestrator).lock) {
            JobOrchestrator.removeJob((JobOrchestrator) ((JobEntry) this.owner).orchestrator, ((Job) ((JobEntry) this.owner).job));
        }
    }

    public final String getString(String str) {
        // A short "gcm.n." key that is absent is swapped for its long "gcm.notification." form
        // only if that form exists. For example, "gcm.n.title" reads "gcm.notification.title" when
        // only the latter is present; if neither exists, the result is null.
        if (!((Bundle) this.owner).containsKey(str) && str.startsWith("gcm.n.")) {
            String str2;
            if (!str.startsWith("gcm.n.")) {
                str2 = str;
            } else {
                str2 = str.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.owner).containsKey(str2)) {
                str = str2;
            }
        }
        return ((Bundle) this.owner).getString(str);
    }

    /**
     * Needs at least two elements, and each is read with optLong, so [0, 200, 100] gives {0, 200,
     * 100}; a single-element array or a malformed one gives null with a warning.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() > 1) {
                int length = jsonArray.length();
                long[] jArr = new long[length];
                for (int i2 = 0; i2 < length; i2++) {
                    jArr[i2] = jsonArray.optLong(i2);
                }
                return jArr;
            }
            throw new JSONException("vibrateTimings have invalid length");
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Must run on the worker thread. When the stored preferences say a session is due now, it
     * marks one pending, and starts it at once only if the process importance is 100, the
     * foreground level; otherwise the session stays pending for a later checkSession.
     */
    public final void checkForegroundSession() {
        ((ServiceHolder) this.owner).ensureWorkerThread();
        PreferencesStore preferences = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences);
        ((MainViewModel) ((ServiceHolder) this.owner).host).clock.getClass();
        if (preferences.shouldStartSession(System.currentTimeMillis())) {
            PreferencesStore preferences2 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
            MainViewModel.checkInitialized(preferences2);
            preferences2.sessionPending.setBoolean(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                EventLogger logger = ((MainViewModel) ((ServiceHolder) this.owner).host).logger;
                MainViewModel.checkReady(logger);
                logger.verbose.log("Detected application was in foreground");
                ((MainViewModel) ((ServiceHolder) this.owner).host).clock.getClass();
                startSession(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * l is the event time in milliseconds. A due session is marked pending, and the session is
     * reset first if the reset flag is on; l is then always stored as the last active time. A
     * pending flag, set now or by an earlier call, starts the session with the same z and l.
     */
    public final void checkSession(boolean z, long l) {
        ((ServiceHolder) this.owner).ensureWorkerThread();
        ((ServiceHolder) this.owner).ensureInitialized();
        PreferencesStore preferences = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences);
        if (preferences.shouldStartSession(l)) {
            PreferencesStore preferences2 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
            MainViewModel.checkInitialized(preferences2);
            preferences2.sessionPending.setBoolean(true);
            p9_2.b();
            if (((MainViewModel) ((ServiceHolder) this.owner).host).config.isFlagEnabled(null, Constants.RESET_ON_SESSION_START)) {
                ((MainViewModel) ((ServiceHolder) this.owner).host).sessionManager().resetSession();
            }
        }
        PreferencesStore preferences3 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences3);
        preferences3.lastActiveTime.setLong(l);
        PreferencesStore preferences4 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences4);
        if (preferences4.sessionPending.getBoolean()) {
            startSession(z, l);
        }
    }

    /**
     * Does nothing when the host is disabled. Otherwise the session id is l in whole seconds, so l
     * = 12345678 gives 12345. The id is stored as the "_sid" user property and preference, the
     * pending flag is cleared, and an "_s" event carrying "_sid" is logged.
     */
    public final void startSession(boolean z, long l) {
        ((ServiceHolder) this.owner).ensureWorkerThread();
        if (!((MainViewModel) ((ServiceHolder) this.owner).host).isEnabled()) {
            return;
        }
        PreferencesStore preferences = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences);
        preferences.lastActiveTime.setLong(l);
        ((MainViewModel) ((ServiceHolder) this.owner).host).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventLogger logger = ((MainViewModel) ((ServiceHolder) this.owner).host).logger;
        MainViewModel.checkReady(logger);
        Long elapsed = elapsedRealtime;
        logger.verbose.logValue(elapsed, "Session started, time");
        Long sessionId = l / 1000L;
        ActionSet actions = ((MainViewModel) ((ServiceHolder) this.owner).host).actions;
        MainViewModel.checkActive(actions);
        actions.setUserProperty(l, sessionId, "auto", "_sid");
        PreferencesStore preferences2 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences2);
        long longValue = sessionId;
        preferences2.sessionId.setLong(longValue);
        PreferencesStore preferences3 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
        MainViewModel.checkInitialized(preferences3);
        // Clearing the flag before logging keeps checkSession from starting the same session
        // again.
        preferences3.sessionPending.setBoolean(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        if (((MainViewModel) ((ServiceHolder) this.owner).host).config.isFlagEnabled(null, Constants.BACKGROUND_SESSION_FLAG) && z) {
            // "_aib" is added only when both the background-session flag is enabled and the caller
            // passed z true.
            bundle.putLong("_aib", 1L);
        }
        ActionSet actions2 = ((MainViewModel) ((ServiceHolder) this.owner).host).actions;
        MainViewModel.checkActive(actions2);
        actions2.logEvent(l, bundle, "auto", "_s");
        ((q7_2) p7_2.b.a.zza()).getClass();
        // With the referrer flag on, a non-empty stored referrer is sent in its own "_ssr" event
        // stamped with the same time l.
        if (((MainViewModel) ((ServiceHolder) this.owner).host).config.isFlagEnabled(null, Constants.SESSION_REFERRER_EVENT)) {
            PreferencesStore preferences4 = ((MainViewModel) ((ServiceHolder) this.owner).host).preferences;
            MainViewModel.checkInitialized(preferences4);
            String referrer = preferences4.referrer.readString();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("_ffr", referrer);
                ActionSet actions3 = ((MainViewModel) ((ServiceHolder) this.owner).host).actions;
                MainViewModel.checkActive(actions3);
                actions3.logEvent(l, bundle1, "auto", "_ssr");
            }
        }
    }

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." plus "from". It iterates the
     * owner's keys while removing from the copy, so the set being iterated is never modified.
     */
    public final Bundle filterMessageExtras() {
        Bundle bundle = new Bundle((Bundle) this.owner);
        for (String str : ((Bundle) this.owner).keySet()) {
            boolean z;
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    /**
     * Completes the PendingFuture with a Failure only if no value is set yet; when another
     * completion has already won the compare-and-set, this call changes nothing and does not run
     * complete.
     */
    public final void failTask(Exception e) {
        PendingFuture future = (PendingFuture) this.owner;
        future.getClass();
        Failure failure = new Failure(e);
        if (FutureBase.HELPER.compareAndSetValue(future, null, failure)) {
            FutureBase.complete(future);
        }
    }

    /**
     * Builds on the Uri held in owner. On success the fragment is replaced with "fac=" plus the
     * App Check token; on failure the error is logged and the Uri is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) this.owner;
        ActivityLogger activityLogger = RecaptchaActivity.T;
        Uri.Builder builder = uri.buildUpon();
        if (task.isSuccessful()) {
            ConfigSafetyChecker.verify(task.getResult());
            builder.fragment("fac=" + ((AppCheckTokenResult) task.getResult()).getToken());
            return builder.build();
        }
        String valueOf = String.valueOf(task.getException().getMessage());
        Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(valueOf));
        return builder.build();
    }

    /**
     * Kind 3; owner becomes a MultiTaskHandler for the optional face module, built from this
     * context.
     */
    public CallbackHandler(Context context) {
        this.kind = 3;
        // Both required properties are set, so the check below always passes.
        byte flags = (byte) ((byte) 1 | 2);
        if (flags == 3) {
            cg cgVar = new cg("optional-module-face", true, 1);
            this.owner = new MultiTaskHandler(new fg(context, new ModuleContext(context), new eg(context, cgVar)));
            return;
        }
        StringBuilder builder = new StringBuilder();
        if ((flags & 1) == 0) {
            builder.append(" enableFirelog");
        }
        if ((flags & 2) == 0) {
            builder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
    }

    /**
     * Kind 11, the form every notification getter needs; owner is a copy of the bundle, so later
     * changes to the caller's bundle are not seen, and a null bundle throws NullPointerException
     * with the message "data".
     */
    public CallbackHandler(Bundle bundle) {
        this.kind = 11;
        if (bundle != null) {
            this.owner = new Bundle(bundle);
            return;
        }
        throw new NullPointerException("data");
    }

    /**
     * True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1".
     */
    public static boolean isLocalNotification(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            return true;
        }
        return false;
    }

    /**
     * Removes the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes
     * "title"; other keys pass through as they are.
     */
    public static String stripNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            return str.substring(6);
        }
        return str;
    }

    /**
     * The caller chooses both kind and owner and must pair them with the methods that will be
     * called.
     */
    public CallbackHandler(Object obj, int i2) {
        this.kind = i2;
        this.owner = obj;
    }

    /**
     * Kind 6 for onSwipe. Sets the behaviour's alpha start and end distances to 0.1 and 0.6, each
     * clamped to [0, 1], and resets swipeDirection to 0.
     */
    public CallbackHandler(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 6;
        this.owner = swipeDismissBehavior;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 16 treats obj as a Location and opens the loan page for the owner's clientId; any
        // other kind treats obj as a list of scanned barcodes for pinjaman_scan.
        switch (this.kind) {
            case 16:
                Location location = (Location) obj;
                ((hasilscantamupinjaman) this.owner).webView.loadUrl(com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress.of("pinjaman?scan=") + ((hasilscantamupinjaman) this.owner).clientId);
                ((hasilscantamupinjaman) this.owner).webView.setWebViewClient(new ActivityWebClient(this, 4));
                // ActivityWebClient receives this handler and the value 4.
                return;
            default:
                List list = (List) obj;
                Log.e("frame", "cek barcode");
                // Every path inside the loop returns, so only the first barcode is handled, and an
                // empty list does nothing.
                for (Barcode barcode : (List<Barcode>) list) {
                    barcode.getClass();
                    String rawValue = barcode.getRawValue();
                    pinjaman_scan pinjaman_scan = (pinjaman_scan) this.owner;
                    // The first scanned barcode starts the result screen with its raw value, after
                    // the camera is destroyed and this screen finished.
                    Intent intent = new Intent(pinjaman_scan, hasilscanpinjaman.class);
                    intent.putExtra("HasilScan", rawValue);
                    pinjaman_scan.cameraView.destroy();
                    pinjaman_scan.finish();
                    pinjaman_scan.startActivity(intent);
                    int c = barcode.getValueType();
                    Object value;
                    // Only URL and Wi-Fi values are inspected further.
                    if (c != Barcode.TYPE_URL) {
                        if (c != Barcode.TYPE_WIFI) {
                            return;
                        }
                        barcode.getWifi().getClass();
                        barcode.getWifi().getClass();
                        value = barcode.getWifi();
                    } else {
                        barcode.getUrl().getClass();
                        value = barcode.getUrl();
                    }
                    value.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Clears the scanned flag on the info_scan screen held in owner and logs the failure.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((info_scan) this.owner).scanned = false;
        Log.e("frame", "gagal cek barcode");
    }

    // Rethrows checked binder exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as it is; returning RuntimeException lets callers write "throw".
        throw (T) thrown;
    }
}
