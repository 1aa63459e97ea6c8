// Stand-in for Firebase Analytics config flags (R8 name f4.s2_2): compile-only.
package f4;

public final class s2_2 {
    public static final Object S = null;
}
