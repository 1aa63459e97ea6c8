/*
 * Turns incoming push messages into notifications on the "mdgo_channel" channel that MainActivity
 * creates; tapping a notification opens MainActivity. New push tokens are always saved in
 * preferences, and are sent to the server only when a client id and branch are stored there.
 */
package id.co.ixvonex.mdgo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import network.ApiService;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Ambil title & body — dukung notification payload maupun data-only
        String title = "MDGO";
        String body  = "";

        // The notification payload takes priority over data. A missing title keeps "MDGO" and a
        // missing body stays empty. Data-only messages read the "title" and "body" keys with the
        // same fallbacks.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : title;
            body  = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : body;
        } else if (!remoteMessage.getData().isEmpty()) {
                title = remoteMessage.getData().getOrDefault("title", title);
                body  = remoteMessage.getData().getOrDefault("body",  body);
        }

        // Buat intent untuk buka MainActivity saat notifikasi diklik
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity in the task and removes any activities above
        // it. FLAG_IMMUTABLE is required for PendingIntents on API 31 and up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "mdgo_channel");
        builder.setSmallIcon(R.drawable.log);
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The millisecond clock cast to int keeps only its low 32 bits. Notifications posted in
        // different milliseconds therefore get different ids and do not replace one another.
        int notifId = (int) System.currentTimeMillis();
        nm.notify(notifId, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("FCM", "Token baru: " + token);
        SharedPreferences prefs = getSharedPreferences("id.co.ixvonex.mdgo", MODE_PRIVATE);
        String clientId = prefs.getString("clientid", "");
        String cabang   = prefs.getString("cab", "");

        // The token is sent only when both clientid and cab are stored. Slashes become dashes, as
        // in MainActivity.checkSessionAndScan.
        if (!clientId.isEmpty() && !cabang.isEmpty()) {
            String androidId = clientId.replace("/", "-");
            ApiService.updateFcmToken(this, cabang, androidId, token);
        }
        // Simpan token ke prefs
        prefs.edit().putString("fcm_token", token).apply();
    }
}
