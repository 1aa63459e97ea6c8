/*
 * Builds one of three objects on each get() call, picked by kind: 0 makes a RuntimeComponent, 1 a
 * Worker, and any other value a Session. Each call asks the sources for their values through get()
 * and casts each value to the type the chosen constructor expects; a source whose value has the
 * wrong type throws ClassCastException at that point. Session is the only one given sourceE itself
 * rather than its get() result, so it can fetch that value later.
 */
package provider;

import java.util.concurrent.Executor;

import cache.Cache;
import e9.a_2;
import jobs.Identifier;
import jobs.Loader;
import jobs.ScheduleNet;
import scheduling.UploadPolicy;
import scheduling.Worker;
import settings.SettingsFactory;
import storage.Listener;
import storage.Scanner;
import storage.Session;
import storage.SqliteTransactionHost;
import sync.Sensor;
import u2.b_2;

public final class ComponentProvider implements b_2 {
    /**
     * The five sources hold different types for each kind; see get() for the cast each one must
     * satisfy.
     */
    public final a_2 sourceA;
    public final a_2 sourceB;
    public final a_2 sourceC;
    public final a_2 sourceD;
    public final a_2 sourceE;
    // Selects which component get() builds
    public final int kind;

    /**
     * Only stores the sources; none of them is called until get().
     */
    public ComponentProvider(a_2 settingManager,
                             a_2 providerA,
                             b_2 workerInitializer,
            a_2 clock,
                             a_2 devicePrefs,
                             int kind) {
        this.kind = kind;
        this.sourceA = settingManager;
        this.sourceB = providerA;
        this.sourceC = workerInitializer;
        this.sourceD = clock;
        this.sourceE = devicePrefs;
    }

    @Override
    public final Object get() {
        // Returns a new object on every call. For example, kind 1 builds a new Worker from the
        // current get() results of all five sources.
        switch (this.kind) {
            case 0:
                return new RuntimeComponent((SettingsFactory) this.sourceA.get(),
                        (SettingsFactory) this.sourceB.get(),
                (UploadPolicy) this.sourceC.get(),
                (Identifier) this.sourceD.get(),
                (ScheduleNet) this.sourceE.get());
            case 1:
                return new Worker((Executor) this.sourceA.get(),
                        (Cache) this.sourceB.get(),
                        (Loader) this.sourceC.get(),
                        (SqliteTransactionHost) this.sourceD.get(),
                        (Sensor) this.sourceE.get());
            default:
                return new Session((SettingsFactory) this.sourceA.get(),
                        (SettingsFactory) this.sourceB.get(),
                        (Scanner) this.sourceC.get(),
                        (Listener) this.sourceD.get(),
                        this.sourceE);
        }
    }
}
