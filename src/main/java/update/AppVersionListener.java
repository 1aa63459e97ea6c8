/*
 * Handles the version-check answer. It reads versi and url from the JSON and stores the version on
 * MainActivity. When the version is non-empty and differs from the running one, it shows the
 * update card with itself as click handler. A click enqueues the apk download and keeps its id on
 * the activity.
 */
package update;

import com.android.volley.Response;
import android.view.View;

import id.co.ixvonex.mdgo.MainActivity;
import id.co.ixvonex.mdgo.web_activity;


import org.json.JSONObject;

/** kind 7: the server's app version; a newer one shows MainActivity's update card. */
public final class AppVersionListener implements Response.Listener<String>, View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final String currentVersion;
    public String url = "";

    public AppVersionListener(int kind, MainActivity activity, String currentVersion) {
        this.kind = kind;
        this.activity = activity;
        this.currentVersion = currentVersion;
    }

    @Override
    public final void onResponse(String response) {
        MainActivity main = this.activity;
        try {
            JSONObject json = new JSONObject(response);
            main.versi = json.optString("versi", "");
            this.url = json.optString("url", "");
        } catch (Exception e) {
            return;
        }
        // Versions are compared by string equality, so any different non-empty value shows the
        // card; an unreadable answer returned above leaves it hidden.
        if (!main.versi.isEmpty() && !main.versi.equals(this.currentVersion)) {
            main.updateCard.setVisibility(View.VISIBLE);
            main.updateCard.setOnClickListener(this);
        }
    }

    /** The update card: the new .apk is downloaded; MainActivity's receiver opens it when done. */
    @Override
    public final void onClick(View view) {
        // If the answer had no url, a click does nothing.
        if (!this.url.isEmpty()) {
            this.activity.downloadId = web_activity.enqueueApk(this.activity, this.url);
        }
    }
}
