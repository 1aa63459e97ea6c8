// Stand-in for a Firebase internal value check: only the members this app calls.
package app.checks;

public class ValueChecks {
    public static void check(Object value) {}
}
