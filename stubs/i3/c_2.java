// Stand-in for a gms client (R8 name i3.c_2).
package i3;

public abstract class c_2 extends g3.e_2 {
}
