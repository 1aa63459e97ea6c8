// Stand-in for a Glide model loader (R8 name z1.f0_2).
package z1;

public class f0_2 implements u_2 {
    public f0_2(Object factory) {}
}
