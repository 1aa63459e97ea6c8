/*
 * Covers PIN setup in InputPinActivity, which asks for the PIN twice, and the PIN check in
 * InputPinVerifikasiActivity, which compares the entry with the stored PIN before opening a
 * destination. Both are driven through the on-screen keypad with enter; messages are read as
 * toasts or through snackbar. Setup appends an entry to the server's login log, undone with
 * LoginResultTest.restore. The check test first stores the PIN and card in shared preferences,
 * then waits for the server to hold the new messaging token.
 */
package id.co.ixvonex.mdgo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PIN setup (InputPinActivity) and PIN check (InputPinVerifikasiActivity). */
@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Indexed by digit value, so DIGITS[c - '0'] gives the button for '0' to '9'; any other
     * character gives a wrong index or an ArrayIndexOutOfBoundsException.
     */
    static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    /** Types the digits, then taps the save button. */
    static void enter(Activity a, String pin) {
        // "2580" clicks btn2, btn5, btn8 and btn0, then save.
        for (char c : pin.toCharArray()) a.findViewById(DIGITS[c - '0']).performClick();
        a.findViewById(R.id.btn_simpan).performClick();
    }

    /** The text of the snackbar shown last on the screen, or null. */
    static String snackbar(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // A shown Snackbar adds its layout as the content view's last child; any other last child
        // gives null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof Snackbar.SnackbarLayout ? ((SnackbarContentLayout) ((Snackbar.SnackbarLayout) last).getChildAt(0)).getMessageView().getText().toString() : null;
    }

    @Test
    public void pinSetupAsksTwiceRefusesShortOrDifferentAndSaves() throws Exception {
        // The server's login log must show this ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        InputPinActivity a = Robolectric.buildActivity(InputPinActivity.class, new Intent().putExtra("clientid", "101/0002")
                .putExtra("cabang", "101").putExtra("clientname", "Dewi Lestari")).setup().get();
        enter(a, "123");
        assertEquals("PIN harus 4 angka", snackbar(a));
        // Three deletes clear the three digits, so the buffer is empty for the next PIN.
        a.findViewById(R.id.btn_hapus).performClick();
        a.findViewById(R.id.btn_hapus).performClick();
        a.findViewById(R.id.btn_hapus).performClick();
        enter(a, "2580");
        // A valid first entry only asks for confirmation by toast.
        assertEquals("Ulangi PIN untuk konfirmasi", ShadowToast.getTextOfLatestToast());
        enter(a, "2581");
        assertEquals("PIN tidak cocok. Ulangi lagi.", snackbar(a));
        // A mismatch clears the buffer, and the next entry counts as a new first one.
        assertEquals(0, a.pinBuffer.length());
        int before = AppServer.server.loginLog.size();
        try {
            enter(a, "2580");
            // First entry, then its confirmation.
            enter(a, "2580");
            assertEquals("PIN disimpan", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
            SharedPreferences prefs = a.getSharedPreferences("id.co.ixvonex.mdgo", 0);
            // The PIN is kept under user_pin in the app's preferences file.
            assertEquals("2580", prefs.getString("user_pin", null));
            AppServer.waitFor(() -> AppServer.server.loginLog.size() > before);
            Map<String, Object> log = AppServer.server.loginLog.get(before);
            // One string so a single assertion shows every field that differs.
            assertEquals("101-0002 login pin a1b2c3d4e5f60718 Dewi Lestari",
                    log.get("clientid") + " " + log.get("status") + " " + log.get("metode") + " " + log.get("android_id") + " " + log.get("nama"));
        } finally {
            // Resets Dewi's record to "belum" with no ANDROID_ID.
            LoginResultTest.restore("101", "101-0002", "belum", "");
        }
    }

    @Test
    public void pinCheckOpensDestinationAndSendsTokenOnlyForRightPin() throws Exception {
        // Written before the screen is built because it compares the entry with user_pin and
        // passes kodec on as "HasilScan".
        RuntimeEnvironment.getApplication().getSharedPreferences("id.co.ixvonex.mdgo", 0).edit().putString("user_pin", "2580")
                .putString("kodec", LoginResultTest.SITI).putString("clientname", "Siti Aminah").apply();
        InputPinVerifikasiActivity a = Robolectric.buildActivity(InputPinVerifikasiActivity.class,
                new Intent().putExtra("tujuan", "simpanan")).setup().get();
        enter(a, "25");
        assertEquals("PIN harus 4 angka", snackbar(a));
        a.findViewById(R.id.btn_hapus).performClick();
        a.findViewById(R.id.btn_hapus).performClick();
        enter(a, "1234");
        assertEquals("PIN salah. Coba lagi.", snackbar(a));
        assertEquals(0, a.pinBuffer.length());
        // A wrong PIN clears the buffer, opens nothing and keeps the screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // A new token each run, so a match on the server can only come from this run.
        FirebaseMessaging.token = "token-siti-" + System.nanoTime();
        enter(a, "2580");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(hasilscansimpanan.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginResultTest.SITI, next.getStringExtra("HasilScan"));
        assertTrue(a.isFinishing());
        // A correct PIN also stores a token expiry later than now.
        assertTrue(a.prefs.getLong("token_expire", 0) > System.currentTimeMillis());
        // The server keeps the token by branch "101" and client id "101/0001".
        AppServer.waitFor(() -> FirebaseMessaging.token.equals(AppServer.server.token("101", "101/0001")));
        assertEquals(FirebaseMessaging.token, AppServer.server.token("101", "101/0001"));
    }
}
