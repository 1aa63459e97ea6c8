// Stand-in for Firebase Analytics service (R8 name f4.w3_2): compile-only.
package f4;

public class w3_2 {
    public b3_2 A;
    public v3_2 B;
    public l3_2 z;
    public Config y;

    public static void l(Object component) {
    }

    public static void j(Object component) {
    }

    public boolean h() {
        return false;
    }

    public static class Config {
        public long s(Object key, Object flag) {
            return 0L;
        }
    }
}
