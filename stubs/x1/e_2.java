// Stand-in for a Glide pool (R8 name x1.e_2).
package x1;

public class e_2 {
    public e_2(Object factory) {}
}
