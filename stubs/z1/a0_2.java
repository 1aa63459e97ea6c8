// Stand-in for Glide's MultiModelLoaderFactory (R8 name z1.a0_2): b = build(model, data).
package z1;

public class a0_2 {
    public u_2 b(Class modelClass, Class dataClass) {
        return null;
    }
}
