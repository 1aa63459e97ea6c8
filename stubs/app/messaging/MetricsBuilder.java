// Stand-in for datatransport ClientMetrics.Builder: only the members this app calls.
package app.messaging;

public class MetricsBuilder {
    public MetricsBuilder(int kind) {}
}
