// Stand-in for a Firebase Auth response handler (R8 name i.h_2): kind and target only.
package i;

public class h_2 {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
