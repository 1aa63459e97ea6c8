// Stand-in for Firebase Analytics log level writer (R8 name f4.z2_2): compile-only.
package f4;

public class z2_2 {
    public void a(String message) {
    }

    public void b(Object arg, String message) {
    }

    public void c(Object arg1, Object arg2, String message) {
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
    }
}
