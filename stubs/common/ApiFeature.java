// Stand-in for gms Feature (renamed): only the members this app calls.
package common;

public class ApiFeature {
    public String name;

    public long getVersion() { return 0L; }
}
