// Stand-in for an AndroidX internal (R8 name e.x_2): compile-only.
package e;

public class x_2 {
    public final int kind;
    public Object b;

    public x_2(int kind) {
        this.kind = kind;
    }
}
