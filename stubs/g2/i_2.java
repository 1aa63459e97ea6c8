// Stand-in for a library interface (R8 name g2.i_2) that ObjectWrapper is declared with.
package g2;

public interface i_2 {
}
