// Stand-in for a gms request parcel (R8 name g3.p_2).
package g3;

public class p_2 {
}
