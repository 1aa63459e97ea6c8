// Stand-in for a Glide interface (R8 name z1.e0_2) that ObjectWrapper is declared with.
package z1;

public interface e0_2 {
}
