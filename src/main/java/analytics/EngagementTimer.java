/*
 * Delayed action whose execute branches on kind. Kind 0 treats target as a ScreenEngagement and
 * records engagement when the delay runs out; any other kind treats target as an UploadManager and
 * starts an upload. Each branch casts without a check, so the caller must pair kind with the
 * matching target type.
 */
package analytics;

import android.os.SystemClock;

public final class EngagementTimer extends DelayedRunnable {

    public final int kind;
    public final Object target;

    public EngagementTimer(Object target, MainViewModel service, int kind) {
        super(service);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ScreenEngagement engage = (ScreenEngagement) target;
                ((ServiceHolder) engage.owner).checkThread();
                ServiceHolder holder = (ServiceHolder) engage.owner;
                // Both flags are false, so the one-second minimum applies and the event is sent;
                // elapsedRealtime is read again for the tracker, so the two times can differ
                // slightly.
                engage.logEngagement(false, false, SystemClock.elapsedRealtime());
                ((MainViewModel) holder.viewModel).getSessionTracker().updateTime(SystemClock.elapsedRealtime());
                return;
            default:
                UploadManager mgr = (UploadManager) target;
                mgr.checkWorkerState();
                ActionSet actions = ((MainViewModel) mgr.viewModel).actions;
                MainViewModel.requirePresent(actions);
                actions.verboseLog.log("Starting upload from DelayedRunnable");
                mgr.service.upload();
                return;
        }
    }

}
