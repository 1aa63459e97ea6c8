// Stand-in for a library type (R8 name j0.b_2).
package j0;

public class b_2 {
}
