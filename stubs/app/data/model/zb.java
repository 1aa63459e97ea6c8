// Stand-in for ZXing-style encoder character check (R8 name zb): compile-only.
package app.data.model;

public final class zb {
    public static boolean d(char c, int excluded) {
        return false;
    }
}
