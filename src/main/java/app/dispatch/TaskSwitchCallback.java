/*
 * Bundles many small callbacks into one class, where the index given at construction picks the
 * behavior and target holds the object that behavior works on. Most interface methods switch on
 * index and cast target to the type their case expects, so a mismatched pair fails with a
 * ClassCastException. The behaviors are component factories, camera bitmap handlers, event-store
 * transactions, a gzip HTTP POST transport, deferred-value handlers, task listeners that drive web
 * views, and a continuation that turns a response bundle into a string or an IOException. Checked
 * exceptions escape through sneakyThrow without being declared.
 */
package app.dispatch;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.MergedRunnable;
import androidx.appcompat.widget.c4_2;

import app.appinfo.AppInstance;
import com.otaliastudios.cameraview.BitmapCallback;
import app.checks.ValueChecks;
import components.ComponentKey;
import components.InstanceFactory;
import app.context.EventContext;
import app.deferred.ProviderHandler;
import app.deferred.ValueProvider;
import app.encoding.EncodingException;
import app.eventstore.CutoffFunction;
import app.eventstore.EventAttribute;
import app.eventstore.SqliteEventStore;
import app.eventstore.StoreFunction;
import app.eventstore.StoreTask;
import app.functions.StoreRowFunction;
import app.liveness.ActivityHolder;
import app.liveness.AppWebViewClient;
import app.logging.Logging;
import app.messaging.IntentCompletion;
import app.messaging.MetricsBuilder;
import app.messaging.PendingResult;
import app.metrics.ClientMetrics;
import app.payload.PayloadEncoding;
import app.platform.PlatformInfo;
import app.queries.StoreQuery;
import app.references.ReferenceHolder;
import app.response.ResponseParser;
import app.state.SharedState;
import app.state.StateHolder;
import app.sync.GuardedAction;
import app.time.Clock;
import app.transport.HttpRequest;
import app.transport.HttpResponse;
import app.transport.TransportBackend;
import app.upload.RescheduleTask;
import app.upload.UploadTask;
import app.upload.WorkScheduler;
import app.usage.UsageController;
import app.usage.UsageStorage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import id.co.ixvonex.mdgo.LivenessCheckActivity;
import id.co.ixvonex.mdgo.hasilscaninfo;
import id.co.ixvonex.mdgo.hasilscanpinjaman;
import id.co.ixvonex.mdgo.hasilscansimpanan;
import id.co.ixvonex.mdgo.login_scan;
import id.co.ixvonex.mdgo.tamu_scan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Each instance serves a single callback role, selected by index.
public final class TaskSwitchCallback implements GuardedAction, StoreFunction, ProviderHandler, Continuation, OnCompleteListener, BitmapCallback, OnSuccessListener, InstanceFactory {
    /**
     * Picks which case runs in each callback method; values with no explicit case fall to that
     * method's default branch.
     */
    public final int index;
    /**
     * The object the selected behavior acts on; its runtime type depends on both index and the
     * interface method called.
     */
    public final Object target;

    public TaskSwitchCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Indexes 0 and 1 return the stored target as a ready-made instance. Any other index treats
     * target as a ComponentKey naming an Executor, and builds a UsageController from the
     * container's Context, the AppInstance key, a UsageStorage lookup, PlatformInfo and that
     * executor.
     */
    @Override
    public Object create(c4_2 container) {
        switch (index) {
            case 0:
            case 1:
                return target;
            default: {
                ComponentKey executorKey = (ComponentKey) target;
                return new UsageController((Context) container.a(Context.class), ((AppInstance) container.a(AppInstance.class)).getKey(),
                        container.c(ComponentKey.of(UsageStorage.class)), container.d(PlatformInfo.class), (Executor) container.f(executorKey));
            }
        }
    }

    /**
     * Index 16 feeds the liveness screen, 21 the login_scan screen, and any other index the
     * tamu_scan screen. A null bitmap is ignored for 16 but triggers a short toast for the two
     * scan screens.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        switch (index) {
            case 16: {
                ActivityHolder holder = (ActivityHolder) target;
                if (bitmap != null) {
                    LivenessCheckActivity activity = (LivenessCheckActivity) holder.activity;
                    // When the activity is not busy, the frame is mirrored horizontally: scaling
                    // by (-1, 1) flips x only, so in a 640-pixel-wide frame column 0 trades places
                    // with column 639 and the rows stay unchanged.
                    if (!activity.isBusy) {
                        Matrix matrix = new Matrix();
                        matrix.preScale(-1.0F, 1.0F);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    // The possibly mirrored bitmap is stored first, so the activity field and the
                    // queued preview update refer to the same object.
                    activity.capturedBitmap = bitmap;
                    // Posting through the preview view queues the update on that view's message
                    // queue instead of running it inline.
                    activity.photoPreview.post(new MergedRunnable(15, activity, bitmap));
                }
                return;
            }
            case 21: {
                login_scan activity = (login_scan) ((ActivityHolder) target).activity;
                if (bitmap != null) {
                    // The static decoder receives the activity explicitly along with the frame.
                    login_scan.scanBitmap(activity, bitmap);
                } else {
                    Toast.makeText(activity, "Gagal mendeteksi QR code", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                tamu_scan activity = (tamu_scan) ((ActivityHolder) target).activity;
                if (bitmap != null) {
                    tamu_scan.scanBitmap(activity, bitmap);
                } else {
                    Toast.makeText(activity, "Gagal mendeteksi QR code", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Index 2 returns a deleted-or-affected count, index 4 returns ClientMetrics, and indexes 3
     * and any other return null after their store work.
     */
    @Override
    public Object execute() {
        switch (index) {
            case 2: {
                SqliteEventStore store = (SqliteEventStore) target;
                // Events older than maxAgeMillis fall before the cutoff: with now = 1,000,000 and
                // maxAgeMillis = 600,000 the cutoff is 400,000.
                long cutoff = ((Clock) store.clock).now() - store.config.maxAgeMillis;
                // The Integer produced inside the transaction is unboxed to int and boxed again as
                // the return value.
                return ((Integer) store.inTransaction(new CutoffFunction(store, 0, cutoff))).intValue();
            }
            case 3: {
                // Here target is an UploadTask, and the store is reached through its eventStore
                // field.
                SqliteEventStore store = (SqliteEventStore) ((UploadTask) target).eventStore;
                store.inTransaction(new StoreTask(store, 0));
                return null;
            }
            case 4: {
                SqliteEventStore store = (SqliteEventStore) target;
                MetricsBuilder builder = new MetricsBuilder(8);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // The query runs in an explicit transaction. endTransaction in finally always
                // closes it, and the work commits only if setTransactionSuccessful was reached, so
                // an exception from the row function rolls it back.
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    // Reads every dropped-event row with no bind arguments; the row function,
                    // which also holds the map and builder, produces the value cast to
                    // ClientMetrics.
                    metrics = (ClientMetrics) SqliteEventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new StoreRowFunction(store, map, builder, 5));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            // Here target is a RescheduleTask: the query built with 9 runs in a transaction, and
            // each EventContext it returns goes to the scheduler with the arguments 1 and false.
            default: {
                RescheduleTask task = (RescheduleTask) target;
                SqliteEventStore store = (SqliteEventStore) task.eventStore;
                for (EventContext context : (Iterable<EventContext>) store.inTransaction(new StoreQuery(9))) {
                    ((WorkScheduler) task.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Index 1 sends the request through the transport backend and maps the outcome to an
     * HttpResponse. Any other index groups cursor rows into the map held in target. Every
     * throwable, including the checked IOException from connection calls, is rethrown unchanged by
     * sneakyThrow.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (index) {
                case 1: {
                    TransportBackend backend = (TransportBackend) target;
                    HttpRequest request = (HttpRequest) input;
                    URL url = request.url;
                    String tag = Logging.tag("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled
                    // for the tag.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically; 301, 302 and 307 go back to the
                    // caller with the Location URL instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // The headers declare a gzip-compressed JSON body, matching the
                    // GZIPOutputStream below, and ask for a gzip reply.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Try-with-resources closes the gzip stream before the raw output stream, so
                    // the compressed body is complete before the response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new HttpResponse(400, null, 0L);
                    }
                    // getResponseCode sits outside the write's try, so an IOException here goes to
                    // sneakyThrow instead of becoming a status code.
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logging.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    Logging.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logging.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Non-redirect codes other than 200 return at once without reading the body;
                    // for example, 404 gives HttpResponse(404, null, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new HttpResponse(responseCode, null, 0L);
                        }
                        // The reply is decompressed only when its Content-Encoding header is
                        // exactly gzip; otherwise the raw stream is parsed.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only the delay from the parsed reply is kept, returned with the 200
                            // status.
                            long delayMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).delayMillis;
                            return new HttpResponse(responseCode, null, delayMillis);
                        }
                    }
                    // Only 301, 302 and 307 reach here; a missing Location header makes new URL
                    // throw MalformedURLException, which sneakyThrow passes on.
                    return new HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                }
                // Each cursor row adds an EventAttribute built from columns 1 and 2 to the set
                // stored under the id in column 0, creating the set the first time an id appears.
                // The map in target is the output, and the return value is always null.
                default: {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    PayloadEncoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long for the lookup, so an existing set is found
                        // only if it was stored under a Long key.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new EventAttribute(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Index 10 runs the provided value through ValueChecks, then clears the StateHolder's
     * reference. Any other index stores the value, cast to SharedState, in the ReferenceHolder's
     * reference.
     */
    @Override
    public void handle(ValueProvider provider) {
        switch (index) {
            case 10: {
                AtomicReference reference = (AtomicReference) ((StateHolder) target).reference;
                ValueChecks.check(provider.get());
                // The reference is cleared only after the check returns, so a check that throws
                // leaves it unchanged.
                reference.set(null);
                return;
            }
            default:
                ((AtomicReference) ((ReferenceHolder) target).reference).set((SharedState) provider.get());
                return;
        }
    }

    /**
     * Index 13 finishes the stored Intent, 14 completes the pending result with null, and any
     * other index cancels a ScheduledFuture without interrupting it; the task's own outcome is not
     * read.
     */
    @Override
    public void onComplete(Task task) {
        switch (index) {
            case 13:
                IntentCompletion.finish((Intent) target);
                return;
            case 14: {
                PendingResult pendingResult = (PendingResult) target;
                pendingResult.completion.trySetResult(null);
                return;
            }
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Each branch loads a different scan page into the activity's web view, appending clientId to
     * a path ending in scan=; with clientId 42, index 18 loads the page built from anggota?scan=
     * followed by 42.
     */
    @Override
    public void onSuccess(Object result) {
        switch (index) {
            case 18: {
                hasilscaninfo activity = (hasilscaninfo) target;
                Location location = (Location) result;
                activity.webView.loadUrl(com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress.of("anggota?scan=")
                        + activity.clientId);
                // Each branch installs a new AppWebViewClient bound to that same activity.
                activity.webView.setWebViewClient(new AppWebViewClient(activity));
                return;
            }
            case 19: {
                hasilscanpinjaman activity = (hasilscanpinjaman) target;
                Location location = (Location) result;
                activity.webView.loadUrl(com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress.of("pinjaman?scan=")
                        + activity.clientId);
                activity.webView.setWebViewClient(new AppWebViewClient(activity));
                return;
            }
            default: {
                hasilscansimpanan activity = (hasilscansimpanan) target;
                Location location = (Location) result;
                activity.webView.loadUrl(com.google.android.gms.internal.mlkit_vision_face_bundled.PageAddress.of("simpanan?scan=")
                        + activity.clientId);
                activity.webView.setWebViewClient(new AppWebViewClient(activity));
                return;
            }
        }
    }

    /**
     * registration_id takes precedence over unregistered, and either one is returned as the result
     * string. Otherwise an error value becomes an IOException, with RST mapped to
     * INSTANCE_ID_RESET. A null bundle, or one with none of these keys, gives
     * SERVICE_NOT_AVAILABLE. getResult rethrows an IOException from the task directly.
     */
    @Override
    public Object then(Task task) {
        try {
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle != null) {
                String string = bundle.getString("registration_id");
                if (string != null) {
                    return string;
                }
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string3 != null) {
                    throw new IOException(string3);
                }
                // An unrecognized bundle is logged with a new Throwable so the log shows the
                // calling stack.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
