// Stand-in for a Firebase Analytics internal (R8 name f4.r3_2): compile-only.
package f4;

public class r3_2 {
    public Object a;
}
