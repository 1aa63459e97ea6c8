// Stand-in for Firebase Analytics' internal flag supplier interface.
package analytics;

public interface FlagSupplier {
    Object get();
}
