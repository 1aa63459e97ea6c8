// Stand-in for a Material internal (R8 name d5.k_2): compile-only.
package d5;

public class k_2 {
    public void a(int value) {
    }
}
