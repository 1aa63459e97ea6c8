// Stand-in for Firebase Analytics' internal info component base: only the members this app calls.
package analytics;

public abstract class BaseInfo {
    public BaseInfo(Object owner) {}

    public abstract boolean refreshLocaleInfo();

    public void checkThread() {}

    public void checkPrepared() {}

    public String getAppId() { return null; }
}
