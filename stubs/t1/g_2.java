// Stand-in for a Glide local-Uri fetcher factory (R8 name t1.g_2).
package t1;

import android.net.Uri;

public interface g_2 {
    e_2 o(Uri uri);
}
