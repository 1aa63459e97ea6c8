// Stand-in for Glide's ModelLoaderFactory (R8 name z1.v_2): E = build.
package z1;

public interface v_2 {
    u_2 E(a0_2 multiFactory);
}
