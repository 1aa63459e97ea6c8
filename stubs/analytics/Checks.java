// Stand-in for Firebase Database's internal assertions (renamed): only the member this app calls.
package analytics;

public class Checks {
    public static void checkState(boolean condition, String message) {}
}
