// Stand-in for Glide's ResourceLoader (R8 name z1.y_2).
package z1;

import android.content.res.Resources;

public class y_2 implements u_2 {
    public y_2(Resources resources, u_2 uriLoader) {}
}
