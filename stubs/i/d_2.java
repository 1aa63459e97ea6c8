// Stand-in for a library base class (R8 name i.d_2): only the constructor BaseConverter calls.
package i;

public abstract class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
