// Stand-in for Glide's ModelLoader (R8 name z1.u_2).
package z1;

public interface u_2 {
}
