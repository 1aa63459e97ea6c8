// Stand-in for datatransport Priority (R8 name p2.c_2).
package p2;

public enum c_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
