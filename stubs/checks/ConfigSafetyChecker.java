// Stand-in for Firebase Auth's internal App Check token check (renamed): only the member this app calls.
package checks;

public class ConfigSafetyChecker {
    public static void verify(Object result) {}
}
