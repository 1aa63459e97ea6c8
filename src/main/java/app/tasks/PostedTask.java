package app.tasks;

import androidx.appcompat.app.AppCompatActivity;
import id.co.ixvonex.mdgo.info_scan;
import id.co.ixvonex.mdgo.pinjaman_scan;
import id.co.ixvonex.mdgo.simpanan_scan;

/**
 * Delayed task of the scan screens: kind 24 info_scan, 25 pinjaman_scan, 26 simpanan_scan. It
 * clears scanned so the screen accepts the next frame.
 */
public final class PostedTask implements Runnable {
    public final AppCompatActivity activity;
    public final int kind;

    public PostedTask(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                ((info_scan) activity).scanned = false;
                return;
            case 25:
                ((pinjaman_scan) activity).scanned = false;
                return;
            default:
                ((simpanan_scan) activity).scanned = false;
                return;
        }
    }
}
