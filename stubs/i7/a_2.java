// Stand-in for an ML Kit internal check (R8 name i7.a_2): compile-only.
package i7;

public final class a_2 {
    public static boolean c() {
        return false;
    }
}
