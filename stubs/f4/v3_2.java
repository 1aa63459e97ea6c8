// Stand-in for Firebase Analytics scheduler (R8 name f4.v3_2): compile-only.
package f4;

public class v3_2 {
    public void n() {
    }
}
