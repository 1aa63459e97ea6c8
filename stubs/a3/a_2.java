// Stand-in for datatransport Clock (R8 name a3.a_2).
package a3;

public interface a_2 {
}
