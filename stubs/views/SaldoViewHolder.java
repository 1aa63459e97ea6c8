// Stand-in for AndroidX ViewCompat's static view map (R8-merged under this name): only the member read.
package views;

import java.util.WeakHashMap;

public class SaldoViewHolder {
    public static WeakHashMap registry;
}
