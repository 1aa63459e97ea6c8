/*
 * Runnable that finds the Session through the ServiceHolder stored in holder.value and its
 * MainViewModel, checks that the session is present, and posts an IndexedTask wrapping this task
 * to it.
 */
package analytics;

import common.Holder;
import dispatch.IndexedTask;

public final class ServiceStartTask implements Runnable {

    public final Holder holder;
    public final long startTime;
    public final long endTime;

    public ServiceStartTask(Holder owner, long startTime, long endTime) {
        this.holder = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        Session session = ((MainViewModel) ((ServiceHolder) this.holder.value).viewModel).session;
        MainViewModel.requirePresent(session);
        session.post(new IndexedTask(this, 11));
    }

}
