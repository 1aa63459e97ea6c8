// Stand-in for a gms service proxy (R8 name i3.a_2).
package i3;

public class a_2 extends s3.a_2 {
}
