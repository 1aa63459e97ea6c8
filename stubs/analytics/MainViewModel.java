// Stand-in for Firebase Analytics' internal scion (R8-named in the library): only the members this app calls.
package analytics;

import android.content.Context;

/**
 * Fields are plain public slots; every getter except getActions and getContext returns null or
 * false, and each static check ignores its argument and never throws.
 */
public class MainViewModel implements AppContext {
    public ActionSet actions, actionSet;
    public String appId;
    public Config config = new Config();
    public PreferencesStore preferences;
    public EventLogger eventLogger, logger;
    public SessionHolder sessionHolder;
    public Session session;
    public Boolean enabledFlag;
    public Object clock;
    public EventDispatcher dispatcher;
    public Context context;

    public ActionSet getActions() { return actions; }

    public Context getContext() { return context; }

    public BaseInfo getAppInfo() { return null; }

    public AppMeasurementTasks getTasks() { return null; }

    public SessionTracker getSessionTracker() { return null; }

    public SessionTracker sessionManager() { return null; }

    public boolean isEnabled() { return false; }

    public static void requirePresent(Object o) {}

    public static void requireInitialized(Object o) {}

    public static void requireActive(Object o) {}

    public static void checkInitialized(Object o) {}

    public static void checkReady(Object o) {}

    public static void checkActive(Object o) {}

    public static void ensureInitialized(Object o) {}
}
