// Stand-in for a library string helper (R8-named): only the members this app calls.
package text;

public class Strings {
    public static String concat(String a, String b, String c) { return a + b + c; }
}
