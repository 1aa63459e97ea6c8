// Stand-in for AndroidX InputContentInfoCompat's impl (R8 name p0.c_2).
package p0;

import android.content.ClipDescription;
import android.net.Uri;

public interface c_2 {
    Uri r();

    ClipDescription m();

    Uri g();

    Object p();

    void c();

    void d();
}
