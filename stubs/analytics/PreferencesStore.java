// Stand-in for Firebase Analytics' internal preferences store: only the members this app calls.
package analytics;

import android.content.SharedPreferences;

public class PreferencesStore {
    public LongPrefs engagementTime;
    public Entry sessionPending = new Entry(), lastActiveTime = new Entry(), sessionId = new Entry(), referrer = new Entry();

    public SharedPreferences getPreferences() { return null; }

    public boolean shouldStartSession(long time) { return false; }

    public static class Entry {
        public void setBoolean(boolean b) {}

        public boolean getBoolean() { return false; }

        public void setLong(long l) {}

        public String readString() { return null; }
    }
}
