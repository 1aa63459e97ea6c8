/*
 * Binder that carries a last-location task's TaskCompletionSource; CallbackHandler.n sends it to
 * the service, or sets its result directly.
 */
package app.services;

import com.google.android.gms.tasks.TaskCompletionSource;

import location.ResultBinder;

public final class TaskResultStub extends ResultBinder {
    public final TaskCompletionSource resultSource;

    public TaskResultStub(TaskCompletionSource taskCompletionSource) {
        this.resultSource = taskCompletionSource;
    }
}
