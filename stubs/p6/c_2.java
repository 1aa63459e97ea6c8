// Stand-in for a library delegate interface (R8 name p6.c_2).
package p6;

public interface c_2 {
}
