// Stand-in for a dagger Factory (R8 name u2.b_2).
package u2;

public interface b_2 extends e9.a_2 {
}
