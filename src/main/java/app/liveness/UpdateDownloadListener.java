package app.liveness;

import android.content.DialogInterface;

import id.co.ixvonex.mdgo.MainActivity;
import id.co.ixvonex.mdgo.web_activity;

/** "Download" of the portal's update dialog: the .apk is downloaded; MainActivity's receiver opens it. */
public final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    public final AppWebViewClient client;
    public final String url;

    public UpdateDownloadListener(AppWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity main = (MainActivity) this.client.activity;
        main.downloadId = web_activity.enqueueApk(main, this.url);
    }
}
