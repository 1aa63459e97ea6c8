// Stand-in for a library fragment type (R8 name g2.g_2).
package g2;

public class g_2 {
}
