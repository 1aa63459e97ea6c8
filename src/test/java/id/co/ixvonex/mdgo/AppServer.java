package id.co.ixvonex.mdgo;

import java.nio.file.Paths;

import server.MdgoServer;

/** The server stand-in, started once on 127.0.0.1 with a free port; the mdgo.server setting points the app at it. */
public final class AppServer {
    public static MdgoServer server;

    public static synchronized MdgoServer start() throws Exception {
        if (server == null) {
            server = new MdgoServer(Paths.get("stubs/server/seed.txt"));
            System.setProperty("mdgo.server", "http://127.0.0.1:" + server.start(0));
        }
        return server;
    }
}
