// Stand-in for a Firebase internal helper (R8 name a6.d_2): compile-only.
package a6;

public final class d_2 {
    public static void x(Object value) {
    }
}
