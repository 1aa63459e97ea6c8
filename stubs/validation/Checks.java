// Stand-in for gms Preconditions (R8-named in the library): only the members this app calls.
package validation;

public class Checks {
    public static String checkNotEmpty(String s) { return s; }

    public static Object checkNotNull(Object o) { return o; }
}
