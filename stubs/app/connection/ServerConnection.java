// Stand-in for Firebase Database's persistent connection (renamed): never connected here.
package app.connection;

import java.util.Map;

public class ServerConnection {
    public final Logger logger = new Logger();
    public String appCheckToken;

    public boolean isConnected() {
        return false;
    }

    public void sendAppCheckToken(boolean restoreState) {}

    public void sendAction(String action, boolean isSensitive, Map data, Object onComplete) {}

    /** Stand-in for Firebase Database's LogWrapper. */
    public static class Logger {
        public void debug(String message, Throwable error, Object... args) {}

        public void log(String message, Throwable error) {}
    }
}
