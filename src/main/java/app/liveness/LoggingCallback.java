/*
 * One class serves two unrelated roles, both chosen by the kind number. As a component factory,
 * create returns an executor or a registrar-built object. As a Volley callback, it only writes log
 * lines for save requests. Because create, onErrorResponse and onResponse each switch on kind
 * separately, the same number means different things in each; for example, kind 6 builds an object
 * in create but applies the 404 rule in onErrorResponse. The only shared state is the lazily
 * created registry in create.
 */
package app.liveness;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import android.util.Log;

import androidx.appcompat.widget.c4_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.storage.StorageRegistrar;

import components.ComponentKey;
import components.InstanceFactory;
import executors.DefaultExecutor;
import providers.ProviderContract;
import providers.ProviderRegistry;
import providers.RegistrySingleton;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class LoggingCallback implements Response.Listener<String>, Response.ErrorListener, InstanceFactory {
    public final int kind;

    public LoggingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(c4_2 container) {
        // Kinds 0 to 2 return the value held by the matching ExecutorsRegistrar field, cast to
        // ScheduledExecutorService. Negative values and values above 8 all reach the
        // StorageRegistrar default.
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                return DefaultExecutor.INSTANCE;
            case 4:
                return DatabaseRegistrar.a(container);
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                // The Set taken from the container for the ProviderContract key is wrapped with
                // the shared registry in a new ProviderRegistry. Each call gets a new wrapper, but
                // all of them share one RegistrySingleton.
                Set contracts = container.c(ComponentKey.of(ProviderContract.class));
                // Lazily created shared registry, double-checked under the class lock.
                RegistrySingleton registry = RegistrySingleton.instance;
                if (registry == null) {
                    synchronized (RegistrySingleton.class) {
                        // Reading the field again inside the lock means a thread that lost the
                        // race uses the instance the winner stored instead of building a second
                        // one.
                        registry = RegistrySingleton.instance;
                        if (registry == null) {
                            RegistrySingleton created = new RegistrySingleton(0);
                            RegistrySingleton.instance = created;
                            registry = created;
                        }
                    }
                }
                return new ProviderRegistry(contracts, registry);
            default:
                return StorageRegistrar.a(container);
        }
    }

    @Override
    public void onErrorResponse(VolleyError responseError) {
        switch (this.kind) {
            case 1:
                Log.e("QrPenarikan", "Gagal simpan log: " + responseError.toString());
                break;
            case 3:
                Log.e("MONGO_API", "Gagal simpan: " + responseError.toString());
                break;
            case 5:
                Log.e("FCM", "Gagal simpan token: " + responseError.toString());
                break;
            case 6:
                NetworkResponse httpError = responseError.networkResponse;
                // A 404 is treated as a normal outcome and is not logged. Any other status, or a
                // missing network response, is logged; for example, status 500 logs while status
                // 404 returns silently.
                if (httpError == null || httpError.statusCode != 404) {
                    Log.e("PenarikanHelper", "cekLog error: " + responseError.toString());
                    return;
                }
                return;
            default:
                Log.e("PenarikanHelper", "cekCabang error: " + responseError.toString());
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        // Only kinds 0 and 2 have their own success messages. Every other kind, including those
        // whose error branch logs under another tag, logs the generic token message.
        switch (this.kind) {
            case 0:
                Log.d("QrPenarikan", "Log penarikan tersimpan: " + response);
                break;
            case 2:
                Log.d("MONGO_API", "Sukses simpan: " + response);
                break;
            default:
                Log.d("FCM", "Token tersimpan");
                break;
        }
    }
}
