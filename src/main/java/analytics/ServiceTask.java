/*
 * Runs one of two requests against the service's MainViewModel and reports the answer to callback.
 * Kind 0 builds a config snapshot on the tasks component and hands it, with the callback, to a
 * CallbackTask run by that component. Any other kind sends the callback whether the enabled flag
 * is set.
 */
package analytics;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import callbacks.CallbackTask;

public final class ServiceTask implements Runnable {

    public final com.google.android.gms.internal.measurement.l0_2 callback;
    public final int kind;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.l0_2 callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean flag = false;
        int kind = this.kind;
        com.google.android.gms.internal.measurement.l0_2 callback = this.callback;
        AppMeasurementDynamiteService service = this.service;
        switch (kind) {
            case 0:
                AppMeasurementTasks tasks = service.a.getTasks();
                tasks.checkThread();
                tasks.checkInitialized();
                ConfigSnapshot snapshot = tasks.createSnapshot(false);
                // Thread and initialization checks come before the snapshot is built;
                // createSnapshot is passed false.
                tasks.runTask(new CallbackTask(tasks, snapshot, callback, 15));
                return;
            default:
                EventDispatcher dispatcher = service.a.dispatcher;
                MainViewModel.requireInitialized(dispatcher);
                MainViewModel viewModel = service.a;
                // A null enabledFlag is reported as false, so only an explicit TRUE gives true.
                if (viewModel.enabledFlag != null) {
                    Boolean bool = viewModel.enabledFlag;
                    if (bool.booleanValue()) {
                        flag = true;
                    }
                }
                dispatcher.deliverBoolean(callback, flag);
                return;
        }
    }
}
