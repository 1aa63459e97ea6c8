// Stand-in for datatransport ClientMetrics: only the members this app calls.
package app.metrics;

public class ClientMetrics {
    public static final int DEFAULT_CODE = 0;
}
