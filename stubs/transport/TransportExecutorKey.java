// Stand-in for a datatransport internal value (renamed): only the constructor this app calls.
package transport;

public class TransportExecutorKey {
    public final int kind;
    public final Object value;

    public TransportExecutorKey(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
