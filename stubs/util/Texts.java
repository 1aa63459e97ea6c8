// Stand-in for Kotlin Intrinsics.stringPlus (renamed): only the member this app calls.
package util;

public class Texts {
    public static String concat(String a, String b) { return a + b; }
}
