// Stand-in for ZXing-style minimal encoder edge (R8 name t7.e_2): compile-only.
package t7;

public class e_2 {
    public f_2 a;
    public int b;
    public int c;
    public int d;
    public e_2 e;

    public static byte[] a(int value) {
        return new byte[]{(byte) value};
    }

    public static byte[] b(int first, int second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static int j(char c) {
        return 0;
    }

    public static void k(byte[] out, int index, int c1, int c2, int c3) {
    }

    public int e() {
        return 0;
    }

    public byte[] d(int excluded, boolean alpha) {
        return new byte[0];
    }

    public int g(int size) {
        return size;
    }

    public int h() {
        return b;
    }
}
