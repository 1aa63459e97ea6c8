// Stand-in for a Firebase internal holder (R8 name l3.i_2).
package l3;

public class i_2 {
    public static e.c_2 i;
}
