package id.co.ixvonex.mdgo;

import java.nio.file.Paths;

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
}
