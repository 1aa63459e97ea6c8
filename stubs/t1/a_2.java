// Stand-in for a Glide local-Uri fetcher (R8 name t1.a_2).
package t1;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 extends e_2 {
    public a_2(ContentResolver resolver, Uri uri, int kind) {}
}
