// Stand-in for Firebase Analytics' internal logger set (R8-named in the library): only the members this app calls.
package analytics;

import android.os.Bundle;

public class ActionSet {
    public Channel errorLog = new Channel();
    public Channel verboseLog = new Channel();

    public void setUserProperty(long time, Object value, String origin, String name) {}

    public void logEvent(long time, Bundle params, String origin, String name) {}

    public String getLogTag() { return "FA"; }

    public static class Channel {
        public void log(String message) {}

        public void logValue(Object value, String message) {}
    }
}
