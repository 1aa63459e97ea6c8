// Stand-in for a merged holder (R8 name b0.c_2): c and d.
package b0;

public class c_2 {
    public final int kind;
    public Object c;
    public Object d;

    public c_2(Object c, int kind) {
        this.kind = kind;
        this.c = c;
    }
}
