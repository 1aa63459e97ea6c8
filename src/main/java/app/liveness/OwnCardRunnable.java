package app.liveness;

import id.co.ixvonex.mdgo.R;
import id.co.ixvonex.mdgo.tamu_scan;

import e.e_2;
import e.i_2;

public final class OwnCardRunnable implements Runnable {

    public final int type;
    public final tamu_scan activity;

    public OwnCardRunnable(tamu_scan tamu_scan, int i) {
        this.type = i;
        this.activity = tamu_scan;
    }

    @Override
    public final void run() {
        int i = this.type;
        tamu_scan tamu_scan = this.activity;
        switch (i) {
            case 0:
                tamu_scan.scanned = false;
                break;
            default:
                int mode = tamu_scan.DEFAULT_MODE;
                tamu_scan.getClass();
                i_2 builder = new i_2(tamu_scan);
                e_2 params = (e_2) builder.c;
                params.c = R.drawable.log;
                builder.k("Kartu Sendiri");
                params.g = "Ini adalah kartu Anda sendiri! Silakan gunakan menu Login untuk mengakses data Anda.";
                DismissClickListener onClickListener = new DismissClickListener();
                params.h = "OK";
                params.i = onClickListener;
                params.l = true;
                builder.h().show();
                break;
        }
    }
}
