package id.co.ixvonex.mdgo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.MdgoServer;

/** The server stand-in, started once on 127.0.0.1 with a free port; the mdgo.server setting points the app at it. */
public final class AppServer {
    public static MdgoServer server;
    public static String address;

    /** Each Robolectric sandbox (class loader) has its own server; the setting (one per JVM) points at the caller's. */
    public static synchronized MdgoServer start() throws Exception {
        if (server == null) {
            server = new MdgoServer(Paths.get("stubs/server/seed.txt"));
            address = "http://127.0.0.1:" + server.start(0);
        }
        System.setProperty("mdgo.server", address);
        return server;
    }

    /** Idles the main looper until done (Volley answers come from another thread), at most ~5 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
