// Stand-in for ZXing-style minimal encoder input (R8 name t7.f_2): compile-only.
package t7;

public class f_2 {
    public int b;
    public Object c;
    public int e;

    public char charAt(int index) {
        return 0;
    }

    public boolean c(int index) {
        return false;
    }

    public int d(int index) {
        return 0;
    }

    public boolean j(int index) {
        return false;
    }
}
