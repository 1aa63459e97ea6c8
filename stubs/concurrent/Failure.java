// Stand-in for Guava AbstractFuture.Failure (renamed): only the constructor this app calls.
package concurrent;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) { this.exception = exception; }
}
