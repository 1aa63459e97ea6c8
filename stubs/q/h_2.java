// Stand-in for an R8 enum-ordinal helper (R8 name q.h_2): compile-only.
package q;

public final class h_2 {
    public static int d(int value) {
        return 0;
    }
}
