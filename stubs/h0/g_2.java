// Stand-in for AndroidX FontsContract FontInfo (R8 name h0.g_2): c weight, d italic.
package h0;

public class g_2 {
    public int c;
    public boolean d;
}
