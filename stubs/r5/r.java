// Stand-in for a Firebase Auth internal state holder (R8 name r5.r): compile-only.
package r5;

public class r {
}
