// Stand-in for Firebase Analytics' internal config reader: only the members this app calls.
package analytics;

public class Config {
    public Source source = new Source();

    public boolean getBoolean(String appId, Object flag) { return false; }

    public boolean isFlagEnabled(String appId, Object flag) { return false; }

    public boolean isFlagSet() { return false; }

    public Object lookupValue(String appId, Object flag) { return null; }

    public Object resolveValue(String appId, Object flag) { return null; }

    public static class Source {
        public String getSetting(String appId, String key) { return null; }
    }
}
