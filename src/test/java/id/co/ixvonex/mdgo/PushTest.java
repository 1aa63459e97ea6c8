/*
 * Drives MyFirebaseMessagingService directly, with no real push channel. One test feeds it a
 * message with a notification part and then a data-only message, and reads the posted
 * notifications back through the shadowed NotificationManager. The other gives it a new token and
 * checks both the saved preference and the stub server's record. The server is started once for
 * the class, before any test, because the token test waits for the service's upload to reach it.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages become notifications that open MainActivity; a new token is kept and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    @Test
    public void messageBecomesANotification() {
        // setupService builds the service and runs its onCreate, so it has a context for system
        // services and preferences.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage(null, new RemoteMessage.Notification("Pertemuan Center", "Senin pagi di C-01")));
        Notification first = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Pertemuan Center", shadowOf(first).getContentTitle().toString());
        assertEquals("Senin pagi di C-01", shadowOf(first).getContentText().toString());
        // A data-only message takes title and body from its data.
        nm.cancelAll();
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Penarikan", "body", "Penarikan selesai")));
        assertEquals("Penarikan selesai", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
        // first still holds the notification from the first message, so this checks that tapping
        // it opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsKeptAndSent() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        SharedPreferences prefs = service.getSharedPreferences("id.co.ixvonex.mdgo", Context.MODE_PRIVATE);
        // cab and clientid are the two keys the server's record is looked up by below, as
        // token("101", "101/0002").
        prefs.edit().putString("clientid", "101/0002").putString("cab", "101").apply();
        service.onNewToken("tok-baru-1");
        assertEquals("tok-baru-1", prefs.getString("fcm_token", null));
        // The local save is checked at once, but the upload reaches the server later, so the
        // server side is polled until the token shows up.
        waitFor(() -> "tok-baru-1".equals(AppServer.server.token("101", "101/0002")));
        assertEquals("tok-baru-1", AppServer.server.token("101", "101/0002"));
    }
}
