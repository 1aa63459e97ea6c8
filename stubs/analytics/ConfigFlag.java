// Stand-in for Firebase Analytics' internal config flag: only the members this app calls.
package analytics;

public class ConfigFlag {
    public String key;

    public Object get(Object value) { return value; }
}
