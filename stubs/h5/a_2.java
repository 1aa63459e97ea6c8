// Stand-in for Kotlin's Intrinsics (R8 name h5.a_2): only the members this app calls.
package h5;

public final class a_2 {
    /** stringPlus. */
    public static String f(String prefix, Object value) { return prefix + value; }

    /** The failed-cast report before the caller's throw. */
    public static void m(Object value) {}
}
