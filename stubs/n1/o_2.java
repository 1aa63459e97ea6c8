// Stand-in for Volley Response (R8 name n1.o_2).
package n1;

public class o_2 {
}
