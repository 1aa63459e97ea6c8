// Stand-in for a library type (R8 name f3.i_2).
package f3;

public class i_2 {
}
