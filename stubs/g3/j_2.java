// Stand-in for gms Api.Client (R8 name g3.j_2).
package g3;

public interface j_2 {
}
