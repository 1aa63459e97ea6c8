// Stand-in for Firebase Analytics log (R8 name f4.b3_2): compile-only.
package f4;

public class b3_2 {
    public z2_2 A, B, C, D, E, F, x, y, z;
}
