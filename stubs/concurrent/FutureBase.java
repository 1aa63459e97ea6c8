// Stand-in for Guava AbstractFuture (renamed): only the members this app calls.
package concurrent;

public class FutureBase {
    public static final Helper HELPER = new Helper();

    public static void complete(FutureBase future) {}

    public static class Helper {
        public boolean compareAndSetValue(FutureBase future, Object expect, Object update) { return false; }
    }
}
