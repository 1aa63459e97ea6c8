/*
 * Robolectric tests of the five scan screens, each paired in SCREENS with the result screen it
 * should open. Each test builds a scan activity and feeds its CameraView a JPEG, either a QR code
 * or a blank page, as a live frame or as a tapped picture. It then idles the main looper and
 * checks the started intent, the toasts and the finishing state.
 */
package id.co.ixvonex.mdgo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The card scan screens decode camera frames and tapped pictures; a member card opens the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanTest {
    /**
     * Member card text used as QR content; the result screen must receive it unchanged as the
     * HasilScan extra.
     */
    static final String SITI = "MTAxfDEwMS8wMDAxfFNpdGkgQW1pbmFo";
    static final Class<?>[][] SCREENS = {{login_scan.class, hasilscanlogin.class}, {simpanan_scan.class, hasilscansimpanan.class},
            {pinjaman_scan.class, hasilscanpinjaman.class}, {info_scan.class, hasilscaninfo.class}, {tamu_scan.class, hasilscantamu.class}};

    /**
     * Draws the QR of qr black on a white 300x300 bitmap, or leaves it blank when qr is null, and
     * returns it as JPEG at quality 90.
     */
    static byte[] jpeg(String qr) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        if (qr != null) {
            BitMatrix m = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) if (m.get(x, y)) b.setPixel(x, y, Color.BLACK);
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        return o.toByteArray();
    }

    /**
     * Runs once per class; start also points the mdgo.server setting at this sandbox's server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppServer.start(); // the result screens never reach the code's server address
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @SuppressWarnings("unchecked")
    static Activity open(Class<?> screen) {
        return Robolectric.buildActivity((Class<Activity>) screen).setup().get();
    }

    @Test
    public void memberCardInFrameOrTappedPictureOpensResult() throws Exception {
        // The card goes both ways, frame and tap, through all five screens, so ten activities are
        // checked; the assertion message names the screen and the way.
        for (boolean tap : new boolean[]{false, true})
            for (Class<?>[] s : SCREENS) {
                Activity a = open(s[0]);
                CameraView cam = a.findViewById(R.id.camera);
                if (tap) { cam.handPicture(jpeg(SITI)); cam.performClick(); } else cam.handFrame(jpeg(SITI));
                idle();
                // getNextStartedActivity removes the intent it returns, so each check sees only
                // this screen's start.
                Intent next = shadowOf(a).getNextStartedActivity();
                assertNotNull(s[0].getSimpleName() + (tap ? " tap" : " frame"), next);
                assertEquals(s[1].getName(), next.getComponent().getClassName());
                assertEquals(SITI, next.getStringExtra("HasilScan"));
                assertTrue(a.isFinishing());
                assertTrue(cam.destroyed);
            }
    }

    @Test
    public void otherCodesAndPicturesAreRefused() throws Exception {
        // a picture that is no image: each screen says so
        for (Class<?>[] s : SCREENS) {
            Activity a = open(s[0]);
            CameraView cam = a.findViewById(R.id.camera);
            // Three bytes that form no image; the click must report failure by toast and start
            // nothing.
            cam.handPicture(new byte[]{1, 2, 3});
            cam.performClick();
            idle();
            assertEquals(s[0].getSimpleName(), "Gagal mendeteksi QR code", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        // a QR code that is no member card (a link, no Base64): the guest scan refuses it itself, the others' result screens refuse it
        byte[] link = jpeg("https://promo.example/diskon?kode=ABC");
        for (boolean tap : new boolean[]{false, true})
        for (Class<?>[] s : SCREENS) {
            Activity a = open(s[0]);
            CameraView cam = a.findViewById(R.id.camera);
            if (tap) { cam.handPicture(link); cam.performClick(); } else cam.handFrame(link);
            idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (s[0] == tamu_scan.class) {
                assertNull(next);
                assertEquals("Harap Scan Kartu Anggota Ixvonex", ShadowToast.getTextOfLatestToast());
                continue;
            }
            // The started intent is opened as the result screen to check that it toasts, finishes
            // and sends the user back to MainActivity.
            Activity result = Robolectric.buildActivity((Class<Activity>) s[1], next).setup().get();
            assertEquals(s[1].getSimpleName(), "Harap Scan Kartu Anggota Contoh", ShadowToast.getTextOfLatestToast());
            assertTrue(result.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void frameWithoutCodeLetsNextFrameInAfterHalfASecond() throws Exception {
        login_scan a = (login_scan) open(login_scan.class);
        CameraView cam = a.findViewById(R.id.camera);
        // A blank frame still sets scanned, which keeps the following frames out.
        cam.handFrame(jpeg(null));
        idle();
        assertTrue(a.scanned);
        cam.handFrame(jpeg(SITI));
        idle();
        // The member card frame given while scanned is still set must be ignored.
        assertNull(shadowOf(a).getNextStartedActivity());
        // Advancing the looper clock 600 ms runs the delayed reset that clears scanned after about
        // half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(a.scanned);
        cam.handFrame(jpeg(SITI));
        idle();
        assertEquals(hasilscanlogin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
