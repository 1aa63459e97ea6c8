package id.co.ixvonex.mdgo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import collection.RemoteDataMap;

import messaging.RemoteMessage;

import network.ApiService;

import compat.NotificationBuilder;
import compat.BigTextStyle;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Ambil title & body — dukung notification payload maupun data-only
        String title = "MDGO";
        String body  = "";

        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().title != null ? remoteMessage.getNotification().title : title;
            body  = remoteMessage.getNotification().body != null ? remoteMessage.getNotification().body : body;
        } else if (!((RemoteDataMap) remoteMessage.getData()).isEmpty()) {
                title = (String) ((RemoteDataMap) remoteMessage.getData()).getOrDefault("title", title);
                body  = (String) ((RemoteDataMap) remoteMessage.getData()).getOrDefault("body",  body);
        }

        // Buat intent untuk buka MainActivity saat notifikasi diklik
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationBuilder builder = new NotificationBuilder(this, "mdgo_channel");
        builder.notification.icon = R.drawable.log;
        builder.contentTitle = NotificationBuilder.limitText(title);
        builder.contentText = NotificationBuilder.limitText(body);
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.priority = 1;
        builder.contentIntent = pendingIntent;

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int notifId = (int) System.currentTimeMillis();
        nm.notify(notifId, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        Log.d("FCM", "Token baru: " + token);
        SharedPreferences prefs = getSharedPreferences("id.co.ixvonex.mdgo", MODE_PRIVATE);
        String clientId = prefs.getString("clientid", "");
        String cabang   = prefs.getString("cab", "");

        if (!clientId.isEmpty() && !cabang.isEmpty()) {
            String androidId = clientId.replace("/", "-");
            ApiService.updateFcmToken(this, cabang, androidId, token);
        }
        // Simpan token ke prefs
        prefs.edit().putString("fcm_token", token).apply();
    }
}
