// Stand-in for a CameraView engine internal (R8 name b8.x_2): compile-only.
package b8;

public class x_2 {
    public Object c;
}
