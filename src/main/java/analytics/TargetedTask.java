/*
 * Applies a captured timestamp to a session component as a Runnable. Kind 0 records time on a
 * SessionTracker; any other kind updates the tracker's time through a SessionHolder and then
 * clears the holder's current value.
 */
package analytics;

public final class TargetedTask implements Runnable {

    public final Component target;
    public final int kind;
    public final long time;

    public TargetedTask(Component theTarget, long theTime, int theKind) {
        this.kind = theKind;
        this.target = theTarget;
        this.time = theTime;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        Component target = this.target;
        switch (kind) {
            case 0:
                ((SessionTracker) target).record(time);
                return;
            default:
                SessionHolder holder = (SessionHolder) target;
                ((MainViewModel) holder.viewModel).getSessionTracker().updateTime(time);
                // current is cleared only after the tracker has been updated with the time.
                holder.current = null;
                return;
        }
    }

}
