// Stand-in for Firebase Analytics persisted store (R8 name f4.l3_2): compile-only.
package f4;

public class l3_2 {
    public final Text M = new Text();
    public final Time N = new Time();

    public static class Text {
        public void j(String value) {
        }
    }

    public static class Time {
        public long a() {
            return 0L;
        }

        public void b(long value) {
        }
    }
}
