/*
 * Reacts to completed downloads on behalf of MainActivity. It drops broadcasts that lack an id or
 * belong to another download, then asks DownloadManager for the file's Uri. It then starts a view
 * intent with the package archive MIME type, which hands the file to the installer. The match
 * relies on MainActivity.downloadId, which UpdateDownloadListener sets when it enqueues the .apk.
 */
package base;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import id.co.ixvonex.mdgo.MainActivity;

/** kind 3: MainActivity's download receiver; the finished update .apk is handed to the installer. */
public final class DownloadReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public DownloadReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // -1 is both the default for a missing extra and a reject, so only the exact download this
        // activity enqueued goes on.
        if (id == -1L || id != this.activity.downloadId) {
            return;
        }
        DownloadManager manager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = manager.getUriForDownloadedFile(id);
        // getUriForDownloadedFile gives null when no downloaded file is available for the id, so
        // nothing is launched.
        if (apk == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, "application/vnd.android.package-archive");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving installer read the content Uri of the
        // downloaded file.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(install);
    }
}
