/*
 * Checks MainActivity under Robolectric at start-up and on back press, against the server that
 * AppServer starts once for the class. The start-up test waits for the version check to show the
 * update card, follows it to the download request, then checks the anonymous Firebase sign-in, the
 * notification channel, the camera permission request and a biometric log line. The back test uses
 * both buttons of the exit dialog in turn.
 */
package id.co.ixvonex.mdgo;

import static id.co.ixvonex.mdgo.AppServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import androidx.biometric.BiometricPrompt;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }


    @Test
    public void startOpensThePortalPage() throws Exception {
        // Clears the static sensor flag, which other tests set, so start-up writes the
        // missing-biometrics log line checked at the end.
        BiometricPrompt.sensor = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView loads the server root itself, with no path added.
        assertEquals(System.getProperty("mdgo.server"), shadowOf(activity.webView).getLastLoadedUrl());
        // The app is 1.0, the server has 1.1: the update card shows and downloads the server's .apk.
        waitFor(() -> activity.updateCard.getVisibility() == View.VISIBLE);
        assertEquals("1.1", activity.versi);
        // The click enqueues a download; the request is found by the activity's downloadId and
        // must point at the server's .apk for 1.1.
        activity.updateCard.performClick();
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        assertEquals(System.getProperty("mdgo.server") + "/download/mdgo-1.1.apk",
                shadowOf(shadowOf(downloads).getRequest(activity.downloadId)).getUri().toString());
        assertTrue(FirebaseAuth.getInstance().f.isAnonymous());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("mdgo_channel"));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(ShadowLog.getLogsForTag("MY_APP_TAG").stream().anyMatch(l -> l.msg.equals("No biometric features available on this device.")));
    }

    @Test
    public void backAsksToExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Batal only dismisses the dialog and leaves the activity running.
        dialog.findViewById(R.id.btn_batal).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Back opens a fresh dialog, and Keluar finishes the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_keluar).performClick();
        assertTrue(activity.isFinishing());
    }
}
