package androidx.activity;

import id.co.ixvonex.mdgo.login_scan;

/**
 * R8 merged runnable. Kind 16 lets login_scan accept frames again after a scan.
 */
public final class RescanRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RescanRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                ((login_scan) target).scanned = false;
                return;
            default:
                return;
        }
    }
}
