// Stand-in for AndroidX ContentInfoCompat.Compat (R8 name k0.f_2).
package k0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2 {
    ContentInfo k();

    ClipData e();

    int l();

    int i();
}
