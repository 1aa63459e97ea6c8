// Stand-in for a library assertion helper (renamed).
package analytics;

public final class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
