package app.liveness;

/**
 * Carries the screen that a camera picture callback reports back to.
 */
public final class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
