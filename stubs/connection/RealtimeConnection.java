// Stand-in for Firebase Database PersistentConnection (renamed): only the members this app calls.
package connection;

import java.util.Map;

public class RealtimeConnection {
    public Logger logger = new Logger();
    public String authToken;

    public boolean isConnected() { return false; }

    public void sendAuth(boolean restoreState) {}

    public void sendAction(String action, boolean isSensitive, Map data, Object onResponse) {}

    /** Stand-in for Firebase Database LogWrapper. */
    public static class Logger {
        public void debug(String message, Throwable error, Object... args) {}
    }
}
