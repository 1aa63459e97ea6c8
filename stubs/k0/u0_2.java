// Stand-in for AndroidX ViewCompat (R8 name k0.u0_2): compile-only.
package k0;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
