// Stand-in for a library checked exception (R8 name z6.a_2).
package z6;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
