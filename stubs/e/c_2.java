// Stand-in for a merged builder (R8 name e.c_2): fields b, c, d; h builds.
package e;

public class c_2 {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public c_2(int kind) {
        this.kind = kind;
    }

    public Object h() {
        return this;
    }
}
