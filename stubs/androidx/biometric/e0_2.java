// Stand-in for AndroidX biometric's drawable helper (R8 name e0_2): a starts an animated drawable.
package androidx.biometric;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class e0_2 {
    public static void a(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
