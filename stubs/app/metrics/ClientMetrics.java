// Stand-in for datatransport ClientMetrics: only its type.
package app.metrics;

public class ClientMetrics {
}
