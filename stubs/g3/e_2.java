// Stand-in for gms BaseGmsClient (R8 name g3.e_2): p = getService.
package g3;

public abstract class e_2 implements j_2 {
    public Object p() {
        return null;
    }
}
